#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path and makes R with aapt
# (for the app and for every library package), as ../shared/android-build.md describes.
set -e
FRAMEWORK="$1"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=()
PKGS=()
for aar in $T/aar/*.aar; do
  d="${aar%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    (cd "$d" && jar xf "../$(basename "$aar")")
    if [ -d "$d/res" ]; then
      grep -rl '<id name=' "$d/res" 2>/dev/null | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd $T/classes && jar xf "../../$j")
  done
  rm -rf $T/classes/META-INF
  case "$(basename "$d")" in support-*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
ABS=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$ABS/src/main/AndroidManifest.xml
android_resource_apk=$ABS/$T/resources.ap_
android_custom_package=com.calretix.social
P
