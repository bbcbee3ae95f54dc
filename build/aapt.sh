#!/usr/bin/env bash
# Called by maven-antrun-plugin (generate-sources): unpacks every AAR the build depends on,
# puts its classes on the class path (target/classes, or target/test-classes for test scope),
# then makes R and the resources APK with one aapt call so that their ids match.
set -euo pipefail
out="$1"; framework="$2"
mkdir -p "$out/aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res_args=(); packages=()
unpack() { # $1 aar, $2 classes dir
  local aar="$1" dest name
  name=$(dirname "$aar" | sed "s%.*/repository/%%; s%/%.%g"); dest="$out/aars/$name"
  if [ ! -f "$dest/.done" ]; then
    rm -rf "$dest"; mkdir -p "$dest"
    (cd "$dest" && jar xf "$aar")
    for j in "$dest/classes.jar" "$dest"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
    rm -rf "$2/META-INF"
    touch "$dest/.done"
  fi
  if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
    res_args+=(-S "$dest/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -1)")
  fi
}
while read -r aar || [ -n "$aar" ]; do [ -n "$aar" ] && unpack "$aar" "$out/classes"; done < "$out/main-aars.txt"
while read -r aar || [ -n "$aar" ]; do [ -n "$aar" ] && unpack "$aar" "$out/test-classes"; done < "$out/test-aars.txt"
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
