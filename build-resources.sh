#!/usr/bin/env bash
# Unzips the AARs that Maven copied (classes into the class folders), then runs Debian's aapt once
# over the app's and the libraries' resources: R.java for every package and the .ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/robolectric $t/aarx
unpack() { # $1 = aar folder, $2 = class folder
  for aar in "$t/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aarx/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    fi
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
    rm -rf "$2/META-INF"
  done
}
unpack main $t/classes
unpack test $t/test-classes
res=(); pkgs=()
for d in $(for r in $t/aarx/*/R.txt; do [ -s "$r" ] && echo "$(wc -l < "$r") $(dirname "$r")"; done | sort -rn | cut -d' ' -f2); do
  case "$d" in *aarx/*) ;; esac
  grep -q "$(basename "$d")" <(ls $t/aars/main) || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $fw \
  -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/robolectric/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$t/robolectric/resources.ap_
android_custom_package=com.dalrania.lightinquiry
PROPS
