#!/bin/sh
# Unzips each AAR copied by the dependency plugin: res/ and R.txt stay under target/aar/<scope>/<name>/ for aapt,
# classes.jar (and libs/*.jar) are extracted into target/classes (compile) or target/test-classes (test).
set -e
target="$1"
for scope in compile test; do
  [ -d "$target/deps/$scope" ] || continue
  if [ "$scope" = compile ]; then out="$target/classes"; else out="$target/test-classes"; fi
  mkdir -p "$out"
  for aar in "$target/deps/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$scope/$name"
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$j")
    done
    rm -rf "$out/META-INF/MANIFEST.MF"
    # aapt1 rejects <id name=".."/> and format= on android: attrs inside a styleable
    if [ -d "$dir/res" ]; then
      for f in "$dir"/res/values*/*.xml; do
        [ -f "$f" ] || continue
        sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
               -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
               -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' "$f"
      done
    fi
    touch "$dir/.done"
  done
done
