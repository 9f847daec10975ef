#!/usr/bin/env bash
# Android resource step for a Maven + Robolectric build without AGP / Android SDK.
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every
# <type>aar</type> dependency into $OUT/aars.
#   1. unzip each AAR; put its classes.jar (+ libs/*.jar) contents into target/classes
#   2. copy + sanitize each AAR's res/ so Debian's aapt v1 accepts it against API 29 framework-res
#   3. aapt package app res + library res -> resources.ap_ and the app's R.java
#   4. write an R class per library package (thin subclasses of the app R, same ids)
#   5. write com/android/tools/test_config.properties for Robolectric (binary resources)
# usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE
set -euo pipefail
BASE=$(cd "${1:?basedir}" && pwd); OUT=${2:?builddir}; PKG=${3:?app package}
mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
HERE=$(cd "$(dirname "$0")" && pwd)
for t in "$AAPT" unzip perl; do command -v "$t" >/dev/null || { echo "android-res.sh: '$t' missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "android-res.sh: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }

AARS=$OUT/aars; EX=$OUT/aar-exploded; RES=$OUT/aar-res; GEN=$OUT/generated-sources/r
CLS=$OUT/classes; JNI=$OUT/aar-jni; ASSETS=$OUT/merged-assets
TCFG=$OUT/generated-test-resources/com/android/tools
mkdir -p "$EX" "$CLS" "$JNI"

shopt -s nullglob
# AARs no longer in the dependency list (version bump): drop their exploded dir and their classes
for d in "$EX"/*/; do
  n=$(basename "$d")
  if [ ! -f "$AARS/$n.aar" ]; then
    echo "android-res.sh: removing stale $n"
    [ -f "$d/.classes" ] && (cd "$CLS" && xargs -d '\n' rm -f < "$d/.classes")
    rm -rf "$d" "$CLS/.aar-$n"
  fi
done
find "$CLS" -mindepth 1 -type d -empty -delete

# 1. unpack AARs (skipped when unchanged)
for aar in "$AARS"/*.aar; do
  n=$(basename "$aar" .aar); d=$EX/$n
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ] || [ ! -f "$CLS/.aar-$n" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # support-library-era AAR (e.g. SmartRefreshLayout 2.x): jetify it like AGP's enableJetifier would
    # (only when it has no androidx refs: androidx.core itself ships android.support.v4.* AIDL classes;
    #  grep -c, not -q: with pipefail an early grep exit would SIGPIPE unzip and fail the test)
    if [ "$(unzip -p "$d/classes.jar" 2>/dev/null | grep -ac 'android/support/' || true)" != 0 ] &&
       [ "$(unzip -p "$d/classes.jar" 2>/dev/null | grep -ac 'androidx/' || true)" = 0 ]; then
      echo "android-res.sh: jetifying $n"
      java -cp "$OUT/jetifier-libs/*" "$HERE/Jetify.java" "$aar" "$OUT/jetified-$n.aar" 2>/dev/null
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$OUT/jetified-$n.aar" -d "$d"; rm -f "$OUT/jetified-$n.aar"
    fi
    # (unzip exits 11 for a jar holding nothing but META-INF, e.g. some -ktx AARs)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -x 'META-INF/*' -d "$CLS" || [ $? -eq 11 ]
      # kotlinc finds a library's top-level functions (e.g. immersionbar-ktx) through its .kotlin_module
      unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$CLS" 2>/dev/null || [ $? -eq 11 ]
      unzip -Z1 "$j" | grep -v -e '^META-INF/' -e '/$' >> "$d/.classes" || true
      unzip -Z1 "$j" | grep -e '^META-INF/.*\.kotlin_module$' >> "$d/.classes" || true
    done
    [ -d "$d/jni" ] && cp -r "$d/jni/." "$JNI/"
    touch "$d/.stamp" "$CLS/.aar-$n"
  fi
done

# 2. sanitized copies of library res (always fresh: cheap, and avoids half-edited state)
rm -rf "$RES"; mkdir -p "$RES"
"$AAPT" dump resources "$FW" | perl -ne 'print "$1\n" if /spec resource 0x\w+ android:(\S+): flags=0x(\w+)/ && hex($2) & 0x40000000' > "$OUT/framework-public.txt"
S=(); PKGS=(); RDIRS=(); A=()
for d in "$EX"/*/; do
  n=$(basename "$d")
  p=$(perl -ne 'if (/\bpackage="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$n"; RDIRS+=("$RES/$n"); S+=(-S "$RES/$n"); PKGS+=("$p")
  fi
  [ -d "$d/assets" ] && A+=("$d/assets")
done
perl "$HERE/sanitize-res.pl" "$OUT/framework-public.txt" "$RES/_compat" "${RDIRS[@]}"

rm -rf "$ASSETS"; mkdir -p "$ASSETS"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
for a in "${A[@]}"; do cp -rn "$a/." "$ASSETS/"; done

# 3. aapt: app res first (highest priority), then libraries, then the compat attrs.
#    aapt reads a copy of the manifest without the framework attrs that API 29 lacks (e.g.
#    android:dataExtractionRules); Robolectric reads the manifest itself (step 5)
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/aapt-manifest"
perl -e 'open(my $f, "<", shift) or die; my %p = map { chomp; ($_, 1) } <$f>;
  while (<STDIN>) { s{\s+android:(\w+)="[^"]*"}{ $p{"attr/$1"} ? $& : "" }ge; print }' \
  "$OUT/framework-public.txt" < "$BASE/src/main/AndroidManifest.xml" > "$OUT/aapt-manifest/AndroidManifest.xml"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$OUT/aapt-manifest/AndroidManifest.xml" -S "$BASE/src/main/res" "${S[@]}" -S "$RES/_compat" \
  -A "$ASSETS" -I "$FW" -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT" ${AAPT_FLAGS:-}

# 4. library R classes = subclasses of the app R (static fields are inherited; the AARs' bytecode
#    does getstatic <lib>.R$styleable.X which the JVM resolves through the superclass)
APPR=$GEN/${PKG//.//}/R.java
perl -pi -e 's/public static final class (\w+) \{/public static class $1 {/' "$APPR"
INNER=$(perl -ne 'print "$1\n" if /public static class (\w+) \{/' "$APPR")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$PKG" ] && continue
  f=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "/** Generated by tools/android-res.sh: same ids as $PKG.R */"
    echo "public final class R {"; echo "  private R() {}"
    for c in $INNER; do echo "  public static final class $c extends $PKG.R.$c { private $c() {} }"; done
    echo "}"; } > "$f"
done
# private constructors need an accessible super constructor: the app R inner classes get a protected one
perl -0pi -e 's/(public static class (\w+) \{)/$1\n        protected $2() {}/g' "$APPR"

# 5. Robolectric binary-resources config (what AGP's unitTests.includeAndroidResources writes)
mkdir -p "$TCFG"
cat > "$TCFG/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=$PKG
EOF
echo "android-res.sh: ${#PKGS[@]} libraries with res, resources.ap_ $(stat -c %s "$OUT/resources.ap_") bytes"
