#!/usr/bin/env bash
# Resource step of the Maven build: explodes the AARs that Maven copied to target/aar, puts their
# classes on the class paths (target/classes, test scope into target/test-classes), rewrites their
# aapt2-era res so that Debian's aapt v1 reads it, then generates R for the app and every library
# package plus the resource package that Robolectric loads (test_config.properties).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk
ex=$t/aar-exploded
rm -rf "$ex" "$t/generated-sources/r"
mkdir -p "$ex" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unz() { # zip, dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1"); fi
}

res_dirs=()
pkgs=(com.cx.xxx.zdjyuyx)
for scope in compile runtime provided test; do
  [ -d "$t/aar/$scope" ] || continue
  for aar in "$t/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$ex/$scope/$(basename "$aar" .aar)
    unz "$aar" "$d"
    out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
    [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$out"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unz "$j" "$out"; done
    if [ "$scope" != test ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_dirs+=("$d/res")
      if [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && pkgs+=("$p")
      fi
    fi
  done
done
rm -rf "$t/classes/META-INF/"*.kotlin_module 2>/dev/null || true

# Framework attrs that Debian's framework-res (API 29) lacks.
fwattrs=$(aapt dump resources "$fw" 2>/dev/null | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u)
for r in "${res_dirs[@]}"; do
  # Drop resources for API 30 and up.
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)-.*' -exec rm -rf {} +
  # @id/ in layouts.
  find "$r" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  for f in "$r"/values*/*.xml; do
    [ -e "$f" ] || continue
    # <id name=".."/>, fraction dimens, format on android: attrs
    sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
           -e 's/<id name="\([^"]*\)">[^<]*<\/id>/<item type="id" name="\1"\/>/g' \
           -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g' \
           -e 's/<attr \(format="[^"]*" \)\?name="\(android:[^"]*\)" format="[^"]*"/<attr name="\2"/g' \
           -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' "$f"
    # android:X attrs missing from the framework.
    for a in $(grep -o 'name="android:[A-Za-z0-9_]*"' "$f" | sed 's/name="android:\(.*\)"/\1/' | sort -u); do
      if ! grep -qx "$a" <<<"$fwattrs"; then
        sed -i -e "s/<attr name=\"android:$a\"\s*\/>/<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"\/>/g" \
               -e "/<item name=\"android:$a\"/d" "$f"
      fi
    done
  done
  # Inline macros.
  macros=$(cat "$r"/values*/*.xml 2>/dev/null | grep -o '<macro name="[^"]*">[^<]*</macro>' || true)
  if [ -n "$macros" ]; then
    script=$t/macros.sed
    sed -n 's/<macro name="\([^"]*\)">\([^<]*\)<\/macro>/s~@macro\/\1\\b~\2~g/p' <<<"$macros" >"$script"
    for pass in 1 2 3; do find "$r" -name '*.xml' -exec sed -i -f "$script" {} +; done
    find "$r" -name '*.xml' -exec sed -i '/<macro name=/d' {} +
  fi
done

s_args=(-S "$root/src/main/res")
for r in "${res_dirs[@]}"; do s_args+=(-S "$r"); done
a_args=(); [ -d "$root/src/main/assets" ] && a_args=(-A "$root/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | awk '!seen[$0]++' | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${s_args[@]}" "${a_args[@]}" \
  -I "$fw" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat >"$t/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.evtevik.feichangyunke
CFG
