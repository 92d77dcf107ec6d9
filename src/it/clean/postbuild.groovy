assert !new File(basedir, 'build').exists()
assert !new File(basedir, 'src/main/build.generated.py').exists()
