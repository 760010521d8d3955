#!/usr/bin/env bash
# Quick compile check while the app is brought in (needs one `mvn test` run first for target/):
# regenerates the app's R into a temporary folder and compiles every Java source with javac.
# Usage: build/check.sh [grep pattern for the error lines to show]
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd); t=$root/target
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
s_args=(-S "$root/src/main/res")
for r in "$t"/aar-exploded/{compile,runtime}/*/res; do [ -d "$r" ] && s_args+=(-S "$r"); done
mkdir -p "$tmp/r" "$tmp/out"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${s_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages com.cx.xxx.zdjyuyx -J "$tmp/r" 2>&1 | grep -v '^warning' | head -40
find "$root/src/main/java" "$root/stubs/java" "$tmp/r" -name '*.java' >"$tmp/files" 2>/dev/null
javac -nowarn -Xmaxerrs 5000 -encoding UTF-8 -proc:none -d "$tmp/out" -cp "$t/kotlin-classes:$t/classes:$(cat "$t/test-cp.txt")" @"$tmp/files" >"$tmp/log" 2>&1
echo "errors: $(grep -c ': error:' "$tmp/log")"
if [ $# -gt 0 ]; then grep -A3 -E "$1" "$tmp/log" | head -300; else head -300 "$tmp/log"; fi
