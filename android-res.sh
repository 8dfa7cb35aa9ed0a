#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:build-classpath wrote
# the AAR files of all scopes to target/aars.txt.   Usage: android-res.sh APP_PACKAGE EXTRA_R_PACKAGES(a:b:c)
set -euo pipefail
cd "$(dirname "$0")"
APP_PKG=$1 EXTRA=$2 T=target GEN=target/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then     # fresh machine: install the Debian tools
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
STAMP=$T/android-res.stamp                                       # up to date: same AARs, no newer res/manifest/script
if [ -f $STAMP ] && cmp -s $T/aars.txt $STAMP && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$0" -newer $STAMP)" ]; then exit 0; fi
rm -rf $T/aar $T/rtxt $GEN && mkdir -p $T/aar $T/rtxt $T/classes $GEN $T/test-classes/com/android/tools
RES=(-S src/main/res)
for aar in $(tr : ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)/ && unzip -qo "$aar" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  pkg=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2 || true)
  [ -s "$d"R.txt ] && [ -n "$pkg" ] && cat "$d"R.txt >> $T/rtxt/$pkg   # symbols its R class must have
  [ -n "$(ls -A "$d"res 2>/dev/null)" ] || continue
  # make AAPT2-era resources digestible by aapt v1 (API 29 framework):
  rm -rf "$d"res/*-v3[0-9]                                      # API >= 30 qualifiers (android:color/system_*, lStar)
  find "$d"res -path '*/values*/*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' -e 's|<attr name="android:lStar"/>||g' \
    -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
  find "$d"res -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +   # forward id references
  find "$d"res -path '*/values*/*.xml' -exec cat {} + |      # inline <macro name="m">v</macro> into @macro/m
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\b#\2#g|p' > "$d"macros.sed
  [ -s "$d"macros.sed ] && find "$d"res -name '*.xml' -exec sed -i -f "$d"macros.sed -e '/<macro /d' {} +
  RES+=(-S "$d"res)                                             # first -S wins: the app overrides libraries
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I $FW \
  -J $GEN --output-text-symbols $T -F $T/resources.ap_
for p in ${EXTRA//:/ }; do                                      # extra app packages: copies of the app R
  mkdir -p $GEN/${p//.//} && sed "s/^package $APP_PKG;/package $p;/" $GEN/${APP_PKG//.//}/R.java > $GEN/${p//.//}/R.java
done
for f in $(find $T/rtxt -type f); do p=$(basename $f); mkdir -p $GEN/${p//.//}  # library R: R.txt names, app ids
  awk -v pkg=$p 'FNR==NR {want[$2" "$3]; next} ($2" "$3) in want {
      v = $1 == "int[]" ? substr($0, index($0, "{")) : $4; b[$2] = b[$2] "    public static final " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (t in b) print "  public static final class " t " {\n" b[t] "  }"; print "}" }' \
    $f $T/R.txt > $GEN/${p//.//}/R.java
done
# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar (attr removed above): alias it to app:lStar
find $GEN -name R.java -exec sed -i \
  's|\(int ColorStateListItem_lStar = \([0-9]*\);\)|\1 public static final int ColorStateListItem_android_lStar = \2;|' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
cp $T/aars.txt $STAMP
