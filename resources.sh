#!/usr/bin/env bash
# Android's resource step for Maven (generate-sources): unpacks the androidx aars that
# maven-dependency-plugin copied to target/aars, puts their classes on the class path, links their
# res/ and the app's with Debian's aapt2 into target/resources.ap_ and R.java, and writes the
# config that tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
t=$base/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
links=()
packages=()
for scope in main test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    for aar in "$t"/aars/$scope/*.aar; do
        dir=$t/aar/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$out"
        done
        if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
            aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
            links+=(-R "$dir/res.zip")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
aapt2 compile --dir src/main/res -o "$t/app-res.zip"
aapt2 link -o "$t/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --java "$t/generated-sources/r" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" "${links[@]}" -R "$t/app-res.zip" -A stubs/assets
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/stubs/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.example.zstack
CONFIG
