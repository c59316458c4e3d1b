#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

0. Unpacks each AAR that Maven copied to target/aars, and puts the classes of its classes.jar
   and libs/*.jar in target/classes, which Maven puts on the compile and test class paths.
1. Lays the compile set under target/sources: every .java/.kt of src/main/java that
   build/excluded.txt does not name (a path, or a folder ending in /), plus stubs/.
2. Copies each unpacked AAR's res under target/aar-res, leaving out the entries that Debian's
   aapt 1 cannot read (see README, "Resources"), and links them with src/main/res through aapt:
   R.java for the app and for each AAR's package, and target/resources.ap_.
3. Writes com/android/tools/test_config.properties for Robolectric.
4. Compiles the Kotlin files of the compile set (with the Java ones as sources, so each side sees
   the other) and copies their classes to target/classes; javac follows in Maven's compile phase.
"""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SOURCES = os.path.join(TARGET, "sources")
AARS = os.path.join(TARGET, "aars")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.cytatix.operator"


def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    for name in sorted(os.listdir(AARS)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(AARS, name[:-4])
        stamp = os.path.join(dest, ".unpacked")
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(AARS, name)):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            aar.extractall(dest)
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for member in jar.namelist():
                            if member.endswith((".class", ".kotlin_module")):
                                jar.extract(member, classes)
        open(stamp, "w").close()


def lay_sources():
    excluded, folders = set(), []
    with open(os.path.join(ROOT, "build", "excluded.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line.endswith("/"):
                folders.append(line)
            elif line:
                excluded.add(line)
    shutil.rmtree(SOURCES, ignore_errors=True)
    count = 0
    for base in ("src/main/java", "stubs"):
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                rel = os.path.relpath(os.path.join(d, name), top)
                listed = os.path.join("stubs", rel) if base == "stubs" else rel
                if listed in excluded or any(listed.startswith(p) for p in folders):
                    continue
                dest = os.path.join(SOURCES, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(d, name), dest)
                count += 1
    print("compile set: %d files" % count)


def framework_attrs():
    """The android: attributes that framework-res.apk (API 29) has; aapt 1 refuses any other."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], stdout=subprocess.PIPE,
                         text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def macros_of(src):
    """A library's <macro> values, which aapt 1 cannot read: each use is replaced by its value."""
    found = {}
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                text = open(os.path.join(d, f), encoding="utf-8").read()
                found.update(re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, flags=re.S))
    return found


def expand_macros(text, macros):
    for _ in range(5):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)).strip(), text)
    return text


# styleable -> the android: attributes (newer than API 29) dropped from it; patch_styleables puts
# them back into the R classes, which the AARs' code reads (R.styleable.X_android_lStar ...).
DROPPED = {}


def filter_values(text, known):
    """Drops from a values file the items and elements that aapt 1 cannot read."""
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    for m in re.finditer(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', text, flags=re.S):
        for a in re.findall(r'<attr\s+name="android:(\w+)"', m.group(2)):
            if a not in known:
                DROPPED.setdefault(m.group(1), set()).add(a)

    def unknown(s):
        return any(a not in known for a in re.findall(r'android:(\w+)', s))

    text = re.sub(r'<item\s+name="android:\w+"[^>]*>.*?</item>',
                  lambda m: "" if unknown(m.group(0).split(">")[0]) else m.group(0), text, flags=re.S)
    text = re.sub(r'<attr\s+name="android:\w+"[^>]*/>',
                  lambda m: "" if unknown(m.group(0)) else m.group(0), text)
    text = re.sub(r'<attr\s+name="android:\w+"[^>]*>.*?</attr>',
                  lambda m: "" if unknown(m.group(0).split(">")[0]) else m.group(0), text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:)', r'\1\2', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def dedupe(m):  # aapt 1 refuses an attribute named twice in one styleable
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', once, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def copy_res(name, src, known):
    macros = macros_of(src)
    dest = os.path.join(TARGET, "aar-res", name)
    shutil.rmtree(dest, ignore_errors=True)
    for d, _, files in os.walk(src):
        folder = os.path.relpath(d, src)
        qual = re.findall(r"-v(\d+)\b", folder)
        if qual and int(qual[0]) > 29:
            continue  # resources for SDKs newer than aapt 1's framework
        for f in files:
            s = os.path.join(d, f)
            t = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if f.endswith(".xml"):
                text = expand_macros(open(s, encoding="utf-8", errors="replace").read(), macros)
                if folder.startswith("values"):
                    text = filter_values(text, known)
                elif unknown_in_file(text, known):
                    continue
                else:  # aapt 1 reads no id that a later line declares
                    text = text.replace('"@id/', '"@+id/')
                open(t, "w", encoding="utf-8").write(text)
            else:
                shutil.copy(s, t)
    return dest


def unknown_in_file(text, known):
    return any(a not in known for a in re.findall(r'android:(\w+)=', text)) or "<macro" in text


def link_resources():
    known = framework_attrs()
    res_dirs, packages = [], []
    for name in sorted(os.listdir(AARS)):
        aar = os.path.join(AARS, name)
        if not os.path.isdir(aar):
            continue
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if pkg and pkg.group(1) != PACKAGE:
            packages.append(pkg.group(1))
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            res_dirs.append(copy_res(name, os.path.join(aar, "res"), known))
    packages.append("com.lzy.imagepicker")  # the ImagePicker stand-in's R (stubs/com/lzy/imagepicker)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-J", SOURCES, "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))]
    for d in [os.path.join(ROOT, "src/main/res")] + res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit("aapt failed")
    conf = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)  # the resources and assets that aapt packaged
        f.write("android_custom_package=%s\n" % PACKAGE)


def patch_styleables():
    """Adds the dropped android: attributes back to each styleable of the generated R classes: the
    attribute's id from the SDK that Robolectric runs (android-all) in its sorted place, and its
    index field; the other index fields move with it."""
    if not DROPPED:
        return
    jar = next(j for j in open(os.path.join(TARGET, "classpath.txt")).read().strip().split(":")
               if "android-all" in j)
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$attr"], stdout=subprocess.PIPE,
                         text=True).stdout
    ids = {n: int(v) for n, v in re.findall(r"int (\w+) = (\d+);", out)}
    array = r"public static final int\[\] %s = \{([^}]*)\};"
    for d, _, names in os.walk(SOURCES):
        for n in names:
            path = os.path.join(d, n)
            if n != "R.java" or os.path.islink(path):
                continue
            text = open(path, encoding="utf-8").read()
            for style, attrs in DROPPED.items():
                m = re.search(array % style, text)
                add = [ids[a] for a in sorted(attrs) if a in ids]
                if not m or not add:
                    continue
                old_ids = [int(x, 16) for x in re.findall(r"0x[0-9a-f]+", m.group(1))]
                new_ids = sorted(old_ids + add)
                text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % style,
                              lambda f: f.group(1) + str(new_ids.index(old_ids[int(f.group(2))])) + ";", text)
                m = re.search(array % style, text)  # the renumbering moved it
                added = "".join("public static final int %s_android_%s = %d;\n        "
                                % (style, a, new_ids.index(ids[a])) for a in sorted(attrs) if a in ids)
                text = (text[:m.start()] + added + "public static final int[] %s = {\n            %s\n        };"
                        % (style, ", ".join("0x%08x" % i for i in new_ids)) + text[m.end():])
            open(path, "w", encoding="utf-8").write(text)


def compile_kotlin():
    files = []
    for d, _, names in os.walk(SOURCES):
        files += [os.path.join(d, n) for n in names if n.endswith((".kt", ".java"))]
    if not any(f.endswith(".kt") for f in files):
        return
    kotlinc = os.path.join(TARGET, "kotlinc")
    jars = ":".join(os.path.join(kotlinc, j) for j in sorted(os.listdir(kotlinc)))
    cp = os.path.join(TARGET, "classes") + ":" + open(os.path.join(TARGET, "classpath.txt")).read().strip()
    args = os.path.join(TARGET, "kotlinc-args")
    out = os.path.join(TARGET, "kotlin-classes")  # kotlinc drops its -d folder from the class path
    shutil.rmtree(out, ignore_errors=True)
    with open(args, "w") as a:
        a.write("-d %s -cp %s -jvm-target 17 -nowarn -Xno-param-assertions "
                "-Xnullability-annotations=@android.annotation:warn -no-stdlib -no-reflect\n"
                % (out, cp))
        a.write("\n".join(sorted(files)))
    r = subprocess.run(["java", "-Xmx6g", "-cp", jars, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args])
    if r.returncode:
        sys.exit("kotlinc failed")
    shutil.copytree(out, os.path.join(TARGET, "classes"), dirs_exist_ok=True)


if __name__ == "__main__":
    unpack_aars()
    lay_sources()
    link_resources()
    patch_styleables()
    if "--no-kotlin" not in sys.argv:  # tools/fixpoint.py compiles on its own
        compile_kotlin()
