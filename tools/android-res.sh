#!/bin/sh
# Unpack the AARs that Maven copied, unzip their classes into target/classes (test AARs: target/test-classes),
# patch their res/ for aapt v1, make aapt build R.java and resources.ap_.
# usage: android-res.sh TARGET_DIR FRAMEWORK_RES_APK   (run from the project directory)
set -eu
T=$1; FW=$2
rm -rf "$T/aar/main" "$T/aar/test" "$T/generated-sources/r"
for scope in main test; do
  out="$T/classes"; [ $scope = test ] && out="$T/test-classes"
  for f in "$T/aar/$scope-files"/*.aar; do
    [ -f "$f" ] || continue
    d="$T/aar/$scope/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
  done
  rm -f "$out/META-INF/MANIFEST.MF"
done
# aapt v1 predates some AAPT2-era syntax and knows only the API 29 framework: patch the unpacked copies
rm -rf "$T"/aar/main/*/res/*-v3[0-9]*                      # API 30+ resources name API 30+ framework resources
find "$T"/aar/main/*/res -name '*.xml' -path '*/values*' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
find "$T"/aar/main/*/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
M=$(grep -rl '<macro\|@macro/' "$T"/aar/main/*/res || true)           # <macro> (AAPT2 only): inline it
[ -z "$M" ] || perl -0777 -i -pe 'BEGIN { for (glob "'"$T"'/aar/main/*/res/values/values.xml") {
    open F, $_; local $/; %m = (%m, <F> =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) } }
  s/\@macro\/([\w.]+)/$m{$1}/g; s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n?//g' $M
S=""; P="com.evtavo.office.officereader"
for d in "$T"/aar/main/*/; do
  [ -d "${d}res" ] && S="$S -S ${d}res"
  [ -s "${d}R.txt" ] && P="$P $(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
G="$T/generated-sources/r"; mkdir -p "$G"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res $S $( [ -d src/main/assets ] && echo -A src/main/assets ) -J "$G" -F "$T/resources.ap_"
# One R with every id (the app's). Each library's R only extends its nested classes: the JVM finds a static
# field in a superclass, so AAR code's getstatic androidx/appcompat/R$attr.x resolves to the app's value.
APP=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | cut -d'"' -f2)
R="$G/$(echo "$APP" | tr . /)/R.java"
sed -i 's/public static final class /public static class /' "$R"
for p in $P; do
  mkdir -p "$G/$(echo "$p" | tr . /)"
  { echo "package $p; public final class R {"
    grep -o 'public static class [a-z_]*' "$R" | awk -v a="$APP" '{print "  public static final class " $4 " extends " a ".R." $4 " {}"}'
    echo "}"; } > "$G/$(echo "$p" | tr . /)/R.java"
done
