# Template for the postbuild plugin: its touch goal writes src/main/build.generated.py from it.
import os
import sys

DEPENDENCIES = [
${postilion.dependencies}
]
VERSION = "${project.version}"


def build(name, lines):
    os.makedirs("build", exist_ok=True)
    with open(os.path.join("build", name), "w") as out:
        out.write("\n".join(lines) + "\n")
    print("wrote build/" + name)


def java():
    build("classpath-%s.txt" % VERSION, DEPENDENCIES)


def all():
    java()
    build("release-%s.txt" % VERSION, ["version " + VERSION] + DEPENDENCIES)


if __name__ == "__main__":
    {"java": java, "all": all}[sys.argv[1]]()
