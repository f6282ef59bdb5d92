#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs to target/aar-files.
# 1. unpacks each AAR and puts the classes of its classes.jar into target/classes;
# 2. rewrites the AARs' resources that only aapt2 reads (fixres.pl) and drops resource folders for API 30+;
# 3. links the app's and the AARs' resources with Debian's aapt: R.java for the app and every AAR package
#    (and for any extra R packages that the code imports) into target/generated-sources/r, and target/resources.ap_;
# 4. writes Robolectric's test_config.properties so that tests use that resource table.
# Usage: prepare.sh MANIFEST RESDIR APP_PACKAGE [EXTRA_R_PACKAGES colon-separated]
set -euo pipefail
manifest=$1 resdir=$2 pkg=$3 more=${4:-}
here=$(cd "$(dirname "$0")" && pwd)
t=target
rm -rf $t/aar $t/generated-sources/r && mkdir -p $t/aar $t/classes $t/generated-sources/r
extra=() res=()
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*.version'; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
find $t/aar -type d -regex '.*/res/[^/]*-v\(3[0-9]\|[4-9][0-9]\)[^/]*' -prune -exec rm -rf {} +
perl "$here/fixres.pl" $t/aar
[ -n "$more" ] && extra+=("$more")
pkgs=$(IFS=:; echo "${extra[*]}")
assets=(); [ -d "$(dirname "$resdir")/assets" ] && assets=(-A "$(dirname "$resdir")/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$resdir" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$pkgs" -F $t/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar, an attribute newer than aapt's framework: alias it
find $t/generated-sources/r -name R.java -exec sed -i \
  's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/$t/resources.ap_" "$PWD/$manifest" "$pkg" > $t/test-classes/com/android/tools/test_config.properties
