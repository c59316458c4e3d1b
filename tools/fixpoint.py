#!/usr/bin/env python3
"""Recomputes build/excluded.txt: the files of src/main/java that do not compile yet.

Starts from every .java/.kt file of src/main/java and stubs/, compiles them with kotlinc (the
compiler jars Maven copies to target/kotlinc) and javac against the class path that Maven writes
to target/classpath.txt, drops each file that has an error, with every file that refers to a dropped file's classes (by
import, same package or wildcard import; comments and strings aside), and repeats until the rest
compiles (`--exact` drops only the files that fail, which takes more rounds).
Each round's compiler output is kept in target/fixpoint-logs. Run
`mvn -q initialize dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/classpath.txt`
and `python3 tools/build.py --no-kotlin` first. Prints how many files each first error dropped.
"""
import collections, os, re, shutil, subprocess, sys, tempfile

from jparse import blank  # comments and string contents -> spaces

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs")
DECL_KT = re.compile(r"^(?:[a-z]+ )*(?:class|interface|object|fun|val|var|typealias) (?:<[^>]*> )?(?:[\w.<>?, ]+\.)?(\w+)", re.M)
LOMBOK = os.path.expanduser("~/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar")


def all_files(top):
    out = []
    for d, _, files in os.walk(top):
        out += [os.path.relpath(os.path.join(d, f), top) for f in files if f.endswith((".java", ".kt"))]
    return sorted(out)


def errors_by_file(cmd):
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    bad = collections.defaultdict(list)
    for line in r.stdout.splitlines():
        m = re.match(r"^(?:e: (?:file://)?)?(/[^:]+\.(?:java|kt))[:(](\d+).*?(?:error: |: )(.*)$", line)
        if m and ("error" in line or line.startswith("e: ")):
            bad[m.group(1)].append(m.group(3))
    return bad, r.stdout


class Index:
    """Which files refer to the names that each file declares."""

    def __init__(self, paths):
        self.pkg, self.imports, self.wild, self.words, self.decl = {}, {}, {}, {}, {}
        for f in paths:
            text = blank(open(f, encoding="utf-8", errors="replace").read())
            m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
            self.pkg[f] = m.group(1) if m else ""
            imps = re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?", text, re.M)
            self.imports[f] = {i for i, w in imps if not w}
            self.wild[f] = {i for i, w in imps if w}
            self.words[f] = set(re.findall(r"\w+", text))
            name = os.path.basename(f).rsplit(".", 1)[0]
            self.decl[f] = {name} | (set(DECL_KT.findall(text)) if f.endswith(".kt") else set())
        self.users = collections.defaultdict(set)  # simple name -> files that mention it
        for f, w in self.words.items():
            for x in w:
                self.users[x].add(f)

    def dependents(self, bad, live):
        todo, seen = list(bad), set(bad)
        while todo:
            f = todo.pop()
            pkg = self.pkg.get(f, "")
            for name in self.decl.get(f, ()):
                fqn = pkg + "." + name
                for g in self.users[name]:
                    if g in seen or g not in live:
                        continue
                    imports = self.imports[g]
                    if any(i == fqn or i.startswith(fqn + ".") for i in imports) or (
                            (self.pkg[g] == pkg or pkg in self.wild[g])
                            and not any(i.endswith("." + name) for i in imports)):  # not shadowed
                        seen.add(g)
                        todo.append(g)
        return seen - set(bad)


def main():
    cp_file = os.path.join(ROOT, "target/classpath.txt")
    cp = os.path.join(ROOT, "target/classes") + ":" + open(cp_file).read().strip()
    gen = [os.path.join(ROOT, "target/sources", p) for p in all_files(os.path.join(ROOT, "target/sources"))
           if not os.path.islink(os.path.join(ROOT, "target/sources", p))]
    # A piece such as ActivityInjectors.pending.java holds members that wait for their classes.
    pieces = [os.path.join(SRC, f) for f in all_files(SRC) if f.endswith(".pending.java")]
    files = [os.path.join(SRC, f) for f in all_files(SRC) if not f.endswith(".pending.java")]
    stubs = [os.path.join(STUBS, f) for f in all_files(STUBS)] if os.path.isdir(STUBS) else []
    dropped = collections.Counter()
    excluded = set()
    tmp = tempfile.mkdtemp()
    jars = os.path.join(ROOT, "target/kotlinc")
    kotlinc = ["java", "-Xmx6g", "-cp", ":".join(os.path.join(jars, j) for j in sorted(os.listdir(jars))),
               "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"]
    index = Index(files + stubs)
    logs = os.path.join(ROOT, "target/fixpoint-logs")
    shutil.rmtree(logs, ignore_errors=True)
    os.makedirs(logs)
    for round_ in range(80):
        live = [f for f in files + stubs if f not in excluded]
        javas = [f for f in live + gen if f.endswith(".java")]
        kts = [f for f in live if f.endswith(".kt")]
        kcp = ""
        if kts:
            kout = os.path.join(tmp, "kotlin")
            shutil.rmtree(kout, ignore_errors=True)
            args = os.path.join(tmp, "kargs")
            with open(args, "w") as a:
                a.write("-d %s -cp %s -jvm-target 17 -nowarn -Xno-param-assertions -Xnullability-annotations=@android.annotation:warn\n" % (kout, cp))
                a.write("\n".join(kts + javas))
            r = subprocess.run(kotlinc + ["@" + args], stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
            out, step = r.stdout, "kotlinc"
            bad = collections.defaultdict(list)
            for line in out.splitlines():
                m = re.match(r"^([^:\s]+\.kt):(\d+):\d+: error: (.*)$", line)
                if m:
                    bad[os.path.abspath(m.group(1))].append(m.group(3))
            # kotlinc stops on a Java class whose supertypes do not resolve, naming no file: drop
            # that Java file (javac would refuse it too).
            for fqn in re.findall(r"^\s+class ([\w.$]+), unresolved supertypes", out, flags=re.M):
                for top in (SRC, STUBS):
                    path = os.path.join(top, fqn.replace(".", "/") + ".java")
                    while not os.path.exists(path) and "/" in os.path.relpath(path, top):
                        path = os.path.dirname(path) + ".java"
                    if os.path.exists(path):
                        bad[path].append("unresolved supertypes")
            if r.returncode and not bad:
                print(out[-3000:])
                sys.exit("kotlinc failed with no file to drop")
            kcp = kout + ":"
        if not kts or not r.returncode:
            argfile = os.path.join(tmp, "args")
            with open(argfile, "w") as a:
                a.write("\n".join(javas))
            shutil.rmtree(os.path.join(tmp, "classes"), ignore_errors=True)
            bad, out = errors_by_file(["javac", "-d", os.path.join(tmp, "classes"), "-cp", kcp + cp,
                                       "-Xmaxerrs", "1000000", "-nowarn", "-processorpath", LOMBOK,
                                       "-encoding", "UTF-8", "-implicit:none", "-XDshould-stop.ifError=FLOW",
                                       "@" + argfile])
            step = "javac"
        with open(os.path.join(logs, "round-%02d-%s.log" % (round_, step)), "w") as log:
            log.write(out)
        outside = [k for k in bad if not k.startswith((SRC, STUBS))]
        bad = {k: v for k, v in bad.items() if k.startswith((SRC, STUBS))}
        if not bad:
            if outside or (step == "javac" and re.search(r"^\d+ errors?$", out, flags=re.M)):
                print(out[-3000:])
                sys.exit("errors outside src/main/java and stubs")
            if step == "javac":
                break
            continue
        for f, msgs in bad.items():
            excluded.add(f)
            dropped[msgs[0][:80]] += 1
        users = set() if "--exact" in sys.argv else index.dependents(set(bad), set(live))
        excluded |= users
        print("round %d (%s): %d files dropped, %d users of theirs, %d left"
              % (round_, step, len(bad), len(users), len(files) + len(stubs) - len(excluded)), flush=True)
    shutil.rmtree(os.path.join(ROOT, "target/fixpoint-classes"), ignore_errors=True)
    shutil.copytree(os.path.join(tmp, "classes"), os.path.join(ROOT, "target/fixpoint-classes"))
    if kcp:
        shutil.copytree(os.path.join(tmp, "kotlin"), os.path.join(ROOT, "target/fixpoint-classes"), dirs_exist_ok=True)
    with open(os.path.join(ROOT, "build/excluded.txt"), "w") as f:
        f.write("# Files of src/main/java that do not compile yet (tools/fixpoint.py); only shrinks.\n")
        for p in sorted(os.path.relpath(x, SRC) if x.startswith(SRC) else os.path.relpath(x, ROOT)
                        for x in excluded | set(pieces)):
            f.write(p + "\n")
    for msg, n in dropped.most_common(40):
        print(n, msg)


if __name__ == "__main__":
    main()
