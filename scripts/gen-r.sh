#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, resources for aapt),
# runs aapt to build target/resources.ap_ and the R classes, and writes Robolectric's test config.
set -euo pipefail
T=target
GEN=$T/generated-sources/r
rm -rf "$GEN" $T/aar && mkdir -p "$GEN" $T/aar $T/classes $T/test-classes/com/android/tools
RES=(-S src/main/res)
PKGS=tai.mengzhu.circle:com.melrivel.pickmedialib
unpack() { # $1: aar, $2: where its classes go
    local d=$T/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*'
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES+=(-S "$d/res")
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-aars/*.aar; do [ -e "$a" ] && unpack "$a" $T/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
    -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" --extra-packages "$PKGS" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
