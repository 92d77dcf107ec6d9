import os, sys
jars = [
${postilion.dependencies}
]
both = "${project.version} ${postilion.dependencies}"
os.makedirs("build", exist_ok=True)
open("build/" + sys.argv[1], "w").write(both)
