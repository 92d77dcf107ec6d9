def script = new File(basedir, 'src/main/build.generated.py').readLines()
def jars = new File(basedir, 'target/dependencies').list().collect { '"target/dependencies/' + it + '",' }
assert jars.size() == 2
assert script[0..1] == ['import os, sys', 'jars = [']
assert script[2..3].sort() == jars.sort()
assert script[4..-1] == [']', 'both = "2.5-it ${postilion.dependencies}"', 'os.makedirs("build", exist_ok=True)',
    'open("build/" + sys.argv[1], "w").write(both)']
for (target in ['java', 'all']) { assert new File(basedir, 'build/' + target).text == '2.5-it ${postilion.dependencies}' }
