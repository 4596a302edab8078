#!/usr/bin/env bash
# Unpacks each .aar that Maven copied to target/aar (its classes go into target/classes, its res/ joins aapt's
# input) and the PullToRefresh apklib (its src/ is compiled with the app, its res/ joins aapt's input), then has
# aapt generate R for the app and every library package.
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res) pkgs=()
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -d target/classes
  if [[ -d $dir/res ]] && [[ -n $(ls "$dir/res") ]]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
(cd target/apklib && unzip -q -o ./*.apklib)
res+=(-S target/apklib/res) pkgs+=(com.handmark.pulltorefresh.library)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -F target/classes/resources.ap_
