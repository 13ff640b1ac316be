#!/usr/bin/env bash
# Build step, run by Maven: unpacks the AARs in target/aar, puts their classes where javac and the
# tests see them, and runs aapt for the R classes (target/gen) and the resources Robolectric reads.
set -eu
cd target
mkdir -p classes gen
res=() pkgs=com.zalvovio
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -J gen -F app.apk
