#!/bin/bash
# Unpacks the AAR dependencies, compiles the resources with aapt and writes Robolectric's test config.
# Run by Maven in generate-sources; $1 is the framework-res.apk that aapt links against.
set -e
FW=$1
T=target
X=$T/aar-x
mkdir -p $X $T/classes $T/test-classes $T/aar-test-classes $T/generated-sources/r
pkgs=""
resargs=()
unpack() { # $1 aar, $2 where its classes go; prints the extracted folder
  local d=$X/$(basename "$1" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
    # aapt 1 only knows <item type="id" name=..>
    for v in "$d"/res/values*/*.xml; do [ -f "$v" ] && sed -i 's/<id name=/<item type="id" name=/g' "$v"; done
    touch "$d/.done"
  fi
  echo "$d"
}
for aar in $T/aar/*.aar; do
  d=$(unpack "$aar" $T/classes)
  case $(basename "$aar") in com.android.support.*) continue;; esac   # classes only
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
done
for aar in $T/aar-test/*.aar; do
  [ -f "$T/aar/$(basename "$aar")" ] && continue
  unpack "$aar" $T/aar-test-classes > /dev/null
done
pkgs="${pkgs#:}:com.jalleto.dianbo.module.common:com.jalleto.dianbo.module.goods:com.jalleto.dianbo.module.user:com.sdk:com.calterel.lvb:com.calterel.beauty"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I "$FW" -J $T/generated-sources/r -F $T/resources.ap_ "${assets[@]}" --extra-packages "$pkgs"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
PROPS
