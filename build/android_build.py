#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for.

  android_build.py sources SRC LIST DEST STUBS STUBS_DEST
      Mirrors SRC into DEST less the files that LIST (build/excluded-sources.txt) names, and the
      stand-ins' sources (STUBS/*/src/main/java of those that are no Maven module) into STUBS_DEST.
  android_build.py unpack LIBS_TARGET
      Unpacks every AAR in LIBS_TARGET/aar-files: its classes.jar and libs/*.jar go into
      LIBS_TARGET/classes (the libs jar), its res/ into LIBS_TARGET/res/<aar>/ with the rewrites
      that Debian's aapt (v1) needs, its R.txt into LIBS_TARGET/rtxt/<aar>.txt; LIBS_TARGET/aars.tsv
      lists each AAR with its package.
  android_build.py link APP_BASEDIR LIBS_TARGET APP_TARGET ANDROID_ALL_JAR EXTRA_PACKAGES
      Links the manifest and src/main/res with the libraries' res by aapt into
      APP_TARGET/resources.ap_, writes the R classes (the app's packages from aapt, each
      library's from its R.txt with the final ids) under APP_TARGET/generated-sources/r, and
      com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
SKIPPED_RES = ("exoplayer-ui-2.",)  # its attrs clash with media3-ui's


def framework_attrs():
    out = subprocess.run(["aapt", "d", "resources", FRAMEWORK_RES], capture_output=True,
                         text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", out))


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def rewrite(text, macros, known_attrs, is_values):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)

    def unknown(m):
        return m.group(1) not in known_attrs

    # android: attributes that API 29 lacks
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: "" if unknown(m) else m.group(0), text)
    if is_values:
        text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)\s*</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"[^>]*?/>',
                      lambda m: "" if unknown(m) else '<attr name="android:%s"/>' % m.group(1), text)
        text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                      lambda m: "" if unknown(m) else m.group(0), text, flags=re.S)
    return text


def unpack(target):
    aar_dir = os.path.join(target, "aar-files")
    stamp = os.path.join(target, "aars.tsv")
    if os.path.exists(stamp) and all(os.path.getmtime(os.path.join(aar_dir, a)) < os.path.getmtime(stamp)
                                     for a in os.listdir(aar_dir)):
        return  # unpacked already
    classes = os.path.join(target, "classes")
    res_root = os.path.join(target, "res")
    rtxt_root = os.path.join(target, "rtxt")
    for d in (res_root, rtxt_root):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    os.makedirs(classes, exist_ok=True)
    known_attrs = framework_attrs()
    rows = []
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith(".aar"):
            continue
        stem = aar[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            names = z.namelist()
            for jar in [n for n in names if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]:
                with z.open(jar) as jf, zipfile.ZipFile(jf) as inner:
                    for e in inner.infolist():
                        n = e.filename
                        if e.is_dir() or n == "META-INF/MANIFEST.MF" or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n):
                            continue
                        dest = os.path.join(classes, n)
                        if os.path.exists(dest):
                            continue
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(inner.read(e))
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
            m = re.search(r'package="([^"]+)"', manifest)
            package = m.group(1) if m else ""
            if "R.txt" in names:
                with open(os.path.join(rtxt_root, stem + ".txt"), "wb") as f:
                    f.write(z.read("R.txt"))
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            has_res = bool(res) and not stem.startswith(SKIPPED_RES)
            if has_res:
                unpack_res(z, res, os.path.join(res_root, stem), known_attrs)
        rows.append((stem, package, "res" if has_res else "-"))
    with open(os.path.join(target, "aars.tsv"), "w") as f:
        for row in rows:
            f.write("\t".join(row) + "\n")


def unpack_res(z, res, out, known_attrs):
    macros = {}
    for n in res:
        if n.startswith("res/values") and n.endswith(".xml"):
            for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>',
                                          z.read(n).decode("utf-8")):
                macros[name] = value.strip()
    id_refs = set()
    for n in res:
        folder = n.split("/")[1]
        if api_level(folder) >= 30:
            continue
        data = z.read(n)
        dest = os.path.join(out, n[len("res/"):])
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        if n.endswith(".xml"):
            text = rewrite(data.decode("utf-8"), macros, known_attrs, folder.startswith("values"))
            id_refs.update(re.findall(r'"@id/(\w+)"', text))
            data = text.encode("utf-8")
        with open(dest, "wb") as f:
            f.write(data)
    if id_refs:  # declared up front, as a layout may name an id before it declares it
        os.makedirs(os.path.join(out, "values"), exist_ok=True)
        with open(os.path.join(out, "values", "ids_referenced.xml"), "w") as f:
            f.write("<resources>\n")
            for name in sorted(id_refs):
                f.write('  <item type="id" name="%s"/>\n' % name)
            f.write("</resources>\n")


def read_rtxt(path):
    """{(type, name): value} and {styleable: [attr names in order]} of an R.txt."""
    values, styleables = {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if rtype == "styleable" and kind == "int[]":
            styleables[name] = []
        values[(rtype, name)] = value.strip()
    return values, styleables


def android_attr_ids(android_all):
    out = subprocess.run(["javap", "-constants", "-classpath", android_all, "android.R$attr"],
                         capture_output=True, text=True, check=True).stdout
    return {n: int(v) for n, v in re.findall(r"public static final int (\w+) = (-?\d+);", out)}


def link(app_basedir, libs_target, app_target, android_all, extra_packages):
    gen = os.path.join(app_target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    rows = [l.rstrip("\n").split("\t") for l in open(os.path.join(libs_target, "aars.tsv"))]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(app_basedir, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK_RES, "-J", gen, "-F", os.path.join(app_target, "resources.ap_"),
           "--output-text-symbols", app_target, "--extra-packages", extra_packages]
    app_res = os.path.join(app_basedir, "src/main/res")
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    assets = os.path.join(app_basedir, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for stem, package, has_res in rows:
        if has_res == "res":
            cmd += ["-S", os.path.join(libs_target, "res", stem)]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit(run.returncode)

    final, final_styleables = read_rtxt(os.path.join(app_target, "R.txt"))
    android_ids = android_attr_ids(android_all)

    def attr_id(attr):
        if attr.startswith("android:"):
            return android_ids.get(attr[len("android:"):])
        v = final.get(("attr", attr))
        return int(v, 16) if v else None

    own = set(extra_packages.split(":"))
    done = set()
    for stem, package, _ in rows:
        rtxt = os.path.join(libs_target, "rtxt", stem + ".txt")
        if not package or package in own or package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        write_lib_r(gen, package, rtxt, final, attr_id)

    props = os.path.join(app_target, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    manifest = os.path.join(app_basedir, "src/main/AndroidManifest.xml")
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(app_target, "resources.ap_")))
        f.write("android_custom_package=%s\n" % re.search(r'package="([^"]+)"', open(manifest).read()).group(1))


def write_lib_r(gen, package, rtxt, final, attr_id):
    """One library's R, its names from its own R.txt and its values from the linked app's."""
    types = {}
    styleable_attrs = {}
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) < 3:
            continue
        kind, rtype, name = parts[:3]
        if rtype == "styleable":
            if kind == "int[]":
                styleable_attrs.setdefault(name, [])
            continue
        if (rtype, name) in final:
            types.setdefault(rtype, []).append("    public static final int %s = %s;" % (name, final[(rtype, name)]))
    # styleable indices: <styleable>_<attr>, with android attrs as android_<attr>
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) == 4 and parts[1] == "styleable" and parts[0] == "int":
            name = parts[2]
            for s in sorted(styleable_attrs, key=len, reverse=True):
                if name.startswith(s + "_"):
                    attr = name[len(s) + 1:]
                    if attr.startswith("android_"):
                        attr = "android:" + attr[len("android_"):]
                    styleable_attrs[s].append((name, attr))
                    break
    lines = []
    for s, attrs in sorted(styleable_attrs.items()):
        ids = sorted((attr_id(a) or 0, field) for field, a in attrs)
        lines.append("    public static final int[] %s = { %s };" % (s, ", ".join("0x%08x" % i for i, _ in ids)))
        for index, (_, field) in enumerate(ids):
            lines.append("    public static final int %s = %d;" % (field, index))
    if lines:
        types["styleable"] = lines
    path = os.path.join(gen, *package.split("."))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, fields in sorted(types.items()):
            f.write("  public static final class %s {\n%s\n  }\n" % (rtype, "\n".join(fields)))
        f.write("}\n")


def sources(src, listing, dest, stubs=None, stubs_dest=None):
    excluded = {l.split("#")[0].strip() for l in open(listing) if l.strip() and not l.startswith("#")}
    mirror([src], excluded, dest)
    if stubs:
        roots = [os.path.join(stubs, d, "src/main/java") for d in sorted(os.listdir(stubs))
                 if not os.path.exists(os.path.join(stubs, d, "pom.xml"))]
        mirror([r for r in roots if os.path.isdir(r)], set(), stubs_dest)


def mirror(srcs, excluded, dest):
    wanted = {}
    for src in srcs:
        for root, _, files in os.walk(src):
            for name in files:
                rel = os.path.relpath(os.path.join(root, name), src)
                if rel not in excluded:
                    wanted[rel] = os.path.join(src, rel)
    os.makedirs(dest, exist_ok=True)
    for root, _, files in os.walk(dest):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, dest) not in wanted:
                os.remove(path)
    for rel, s in wanted.items():
        d = os.path.join(dest, rel)
        if not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


if __name__ == "__main__":
    if sys.argv[1] == "sources":
        sources(*sys.argv[2:7])
    elif sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    elif sys.argv[1] == "link":
        link(*sys.argv[2:7])
