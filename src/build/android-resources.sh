#!/usr/bin/env bash
# Run by Maven in generate-sources, with target/ as its argument. Puts the classes of the AARs that
# maven-dependency-plugin copied to target/aar (target/aar-test for the tests) on the class path,
# then compiles src/main/res with the AARs' resources through Debian's aapt into target/res.apk and
# the libraries' R classes. The app's own R is the committed src/main/java/com/peldelin/R.java.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/../.." && pwd)
unpacked=$target/aar-unpacked

unpack() { # folder of AARs, folder of classes, folder to unpack the AARs into
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$3/$(basename "$aar" .aar)
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
unpack "$target/aar" "$target/classes" "$unpacked"
unpack "$target/aar-test" "$target/test-classes" "$target/aar-test-unpacked"

# aapt (v1) rejects three forms in these AARs: rewrite the unpacked copies.
ids=$target/aar-ids/values
mkdir -p "$ids"
find "$unpacked" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$unpacked"/*/res 2>/dev/null | sort -u |
        sed -E 's#@\+id/(.*)#    <item type="id" name="\1"/>#'
    echo '</resources>'
} > "$ids/ids.xml"

res=(-S "$base/src/main/res")
packages=()
for dir in "$unpacked"/*/; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
res+=(-S "$target/aar-ids")

generated=$target/generated-sources/aapt
mkdir -p "$generated" "$target/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -J "$generated" -F "$target/res.apk"
rm -f "$generated/com/peldelin/R.java"
