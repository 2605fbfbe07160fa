#!/bin/sh
# Called by Maven (generate-sources) after dependency:copy-dependencies put every AAR in
# target/aar/<scope>/. Puts each AAR's classes.jar on the class path (compile -> target/classes,
# test -> target/test-classes), links app + library resources with Debian's aapt into
# target/resources.ap_, compiles the generated R classes, and writes Robolectric's test_config.
set -e
B=$(cd "$(dirname "$0")" && pwd); T=$B/target; S=; P=
mkdir -p $T/classes $T/test-classes/com/android/tools $T/r
for a in $T/aar/*/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && jar xf $a)
  case $a in $T/aar/test/*) c=$T/test-classes;; *) c=$T/classes;; esac
  if [ -f $d/classes.jar ]; then (cd $c && jar xf $d/classes.jar); fi
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
  if [ -d $d/assets ]; then S="$S -A $d/assets"; fi
done
aapt package -f -m --auto-add-overlay -M $B/src/main/AndroidManifest.xml -S $B/src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/resources.ap_ ${P:+--extra-packages ${P#:}}
javac -nowarn -d $T/classes $(find $T/r -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $B/src/main/AndroidManifest.xml $T/resources.ap_ \
  > $T/test-classes/com/android/tools/test_config.properties
