def log = new File(basedir, 'build.log').text
assert new File(basedir, 'src/main/build.generated.py').exists()
assert log.contains(':source (default-cli) on project errors: Object file does not exist missing.py')
assert log.contains(':all (default-cli) on project errors: Object file does not exist missing.py')
assert log.contains('(Exit value: 3)')
assert new File(basedir, 'target/nodeps.py').readLines()[4..7] == ['DEPENDENCIES = [', '', ']', 'VERSION = "2.5-it"']
