#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes, makes R and the resource package with
# Debian's aapt, and writes the file through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/aar-x" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=(-S src/main/res -A src/main/assets)
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for classes in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$classes" ]; then (cd "$target/classes" && jar xf "$classes" && rm -rf META-INF); fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -d "$dir/assets" ]; then res+=(-A "$dir/assets"); fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    # cardview's R is the project's own (src/main/java/androidx/cardview/R.java).
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.garnofen.ig
EOF
