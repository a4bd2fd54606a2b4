"""Writes <package>/R.java for each library with a non-empty R.txt: the merged ids of the names that library lists."""
import os, re, sys

merged_path, libs, gen = sys.argv[1:4]
merged = {}
for line in open(merged_path):
    parts = line.split(None, 3)
    if len(parts) == 4:
        merged[(parts[1], parts[2])] = (parts[0], parts[3].strip())

for lib in sorted(os.listdir(libs)):
    r_txt, manifest = os.path.join(libs, lib, "R.txt"), os.path.join(libs, lib, "AndroidManifest.xml")
    if not os.path.isfile(r_txt) or os.path.getsize(r_txt) == 0 or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    by_type = {}
    for line in open(r_txt):
        parts = line.split(None, 3)
        if len(parts) == 4 and (parts[1], parts[2]) in merged:
            by_type.setdefault(parts[1], {})[parts[2]] = merged[(parts[1], parts[2])]
    out_dir = os.path.join(gen, *package.split("."))
    os.makedirs(out_dir, exist_ok=True)
    with open(os.path.join(out_dir, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, entries in sorted(by_type.items()):
            f.write("    public static final class %s {\n" % rtype)
            for name, (jtype, value) in sorted(entries.items()):
                f.write("        public static final %s %s = %s;\n" % (jtype, name, value))
            f.write("    }\n")
        f.write("}\n")
