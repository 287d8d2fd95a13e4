#!/usr/bin/env python3
"""Finds the sources under src/main/java that compile: runs javac over all of them, drops each file
that has an error, and repeats until the rest compiles. With --write it puts the dropped files into
pom.xml's <excludes>. Needs a prior `mvn generate-sources` (AAR classes and R); BUILD_DIR names another build folder
(pass the same as -Dbuild.dir to Maven). The first javac pass's errors go to <build>/javac-errors.txt."""
import os, re, subprocess, sys, tempfile
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
build = os.environ.get("BUILD_DIR", "target")
cpfile = build + "/cp.txt"
if not os.path.exists(cpfile):
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + os.path.abspath(cpfile), "-Dbuild.dir=" + os.path.abspath(build)], check=True)
cp = open(cpfile).read().strip() + ":" + build + "/aar-classes"
src = "src/main/java/"
files = sorted(os.path.join(d, f)[len(src):] for d, _, fs in os.walk(src) for f in fs if f.endswith(".java"))
gen = [os.path.join(d, f) for r in (build + "/generated-sources/r", "stubs") for d, _, fs in os.walk(r) for f in fs if f.endswith(".java")]
out = tempfile.mkdtemp()
excluded = set()
while True:
    todo = [src + f for f in files if f not in excluded]
    r = subprocess.run(["javac", "-nowarn", "-proc:none", "-Xmaxerrs", "100000", "-d", out, "-cp", cp,
                        "--release", "17", *todo, *gen], capture_output=True, text=True)
    bad = {m[len(root) + 1 + len(src):] if m.startswith(root) else m[len(src):]
           for m in re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M)}
    bad = {b for b in bad if b in files}
    if not excluded:
        open(build + "/javac-errors.txt", "w").write(r.stderr)
    if r.returncode == 0 or not bad:
        if r.returncode != 0:
            print(r.stderr[-3000:])
        break
    excluded |= bad
    print(f"{len(excluded)} excluded", file=sys.stderr)
print(f"compiles: {len(files) - len(excluded)}, excluded: {len(excluded)}")
if "--write" in sys.argv:
    pom = open("pom.xml").read()
    body = "".join(f"            <exclude>{f}</exclude>\n" for f in sorted(excluded))
    pom = re.sub(r"(<!-- EXCLUDES-BEGIN -->\n).*?(<!-- EXCLUDES-END -->)", lambda m: m.group(1) + body + "            " + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)
else:
    print("\n".join(sorted(excluded)))
