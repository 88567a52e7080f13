#!/usr/bin/env bash
# Android resource + AAR step for a Maven build (called by exec-maven-plugin in generate-sources).
#  1. unpack every AAR copied by maven-dependency-plugin (target/aars/{main,test}):
#     classes.jar (+ libs/*.jar) -> target/classes (main) or target/test-classes (test)
#  2. aapt (v1, Debian) compiles src/main/res + every library res dir (overlays, --auto-add-overlay)
#     against Debian's framework-res.apk into target/resources.ap_, honouring src/main/res/values/public.xml
#  3. R.java for every library package (--extra-packages), same ids as the table;
#     the app package's own R.java from aapt is dropped (the hand-written ones in src/main/java stay)
#  4. test_config.properties for Robolectric's binary resources mode
# needs: aapt, android-framework-res, unzip  (apt-get install -y aapt android-framework-res unzip)
set -eu
BASE=$(cd "${1:?usage: android-res.sh BASEDIR}" && pwd)
T=${2:-$BASE/target}; mkdir -p "$T"; T=$(cd "$T" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APPRES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$T/aar-x; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN" "$T/android/stripped.txt"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes" "$T/android"

# framework attrs known to this framework-res.apk (API 29): library res naming newer ones is stripped
aapt dump resources "$FRAMEWORK" 2>/dev/null | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$T/android/framework-attrs.txt"

RES_ARGS=(); PKGS=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$X/$n
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # exit code 11 = an -x pattern matched nothing: fine
      unzip -qq -o "$j" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' || [ $? -eq 11 ]
    done
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      RES_ARGS+=(-S "$d/res")
      [ -n "$pkg" ] && PKGS+=("$pkg")
    elif [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then
      PKGS+=("$pkg")
    fi
  done
done

# framework-res.apk is API 29: drop library resource dirs qualified for API 30+ (values-v31, color-v31 ...),
# they name framework resources aapt cannot see; the unqualified defaults stay
find "$X" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' | grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' | xargs -r rm -rf
# aapt2 accepts forward @id/x references in layouts, aapt v1 wants @+id/x
grep -rlE '"@id/' "$X"/*/res 2>/dev/null | grep -v '/values' | xargs -r sed -i 's#"@id/#"@+id/#g' || true

# aapt v1 wants fraction dimens as <item type="dimen">30%</item>, not <dimen>30%</dimen>
grep -rlE '<dimen name="[^"]+">[^<]*%</dimen>' "$X"/*/res 2>/dev/null | xargs -r sed -i -E 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' || true
# aapt v1 lacks the <id name="x"/> shorthand that aapt2-era libraries use
grep -rlE '<id name=' "$X"/*/res 2>/dev/null | while read -r f; do
  sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' "$f"
done || true

# aapt v1 rejects a format on framework attrs in declare-styleable (constraintlayout): drop the format
grep -rlE '<attr format="[^"]*" name="android:' "$X"/*/res 2>/dev/null | while read -r f; do
  sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$f"
done || true

# aapt v1 has no <macro> (aapt2, material 1.6+): inline every @macro/NAME and drop the definitions
grep -rhE '^[[:space:]]*<macro name="[^"]+">[^<]*</macro>' "$X"/*/res 2>/dev/null \
  | sed -E 's#^[[:space:]]*<macro name="([^"]+)">([^<]*)</macro>.*#s%@macro/\1([^A-Za-z0-9_]|$)%\2\\1%g#' > "$T/android/macros.sed" || true
if [ -s "$T/android/macros.sed" ]; then
  grep -rlE '<macro |@macro/' "$X"/*/res 2>/dev/null | while read -r f; do
    sed -i -E -f "$T/android/macros.sed" -e '/^[[:space:]]*<macro name=/d' "$f"
  done || true
fi

# strip references to framework attributes newer than framework-res.apk (e.g. android:lStar)
if [ ${#RES_ARGS[@]} -gt 0 ]; then
  grep -rhoE 'android:[A-Za-z0-9_]+' "$X"/*/res 2>/dev/null | sed 's/android://' | sort -u > "$T/android/used-attrs.txt" || true
  comm -23 "$T/android/used-attrs.txt" "$T/android/framework-attrs.txt" > "$T/android/unknown.txt"
  # only names that are used as attributes (not e.g. android:color/... references); keep it simple: the xml attr forms
  while read -r a; do
    [ -n "$a" ] || continue
    grep -rlE "(name=\"android:$a\"|android:$a=)" "$X"/*/res 2>/dev/null | while read -r f; do
      sed -i -E "/<(attr|item) name=\"android:$a\"[^>]*\/>/d; /<item name=\"android:$a\"[^>]*>[^<]*<\/item>/d; s/[[:space:]]android:$a=\"[^\"]*\"//g" "$f"
      echo "stripped android:$a from ${f#$X/}" >> "$T/android/stripped.txt"
    done
  done < "$T/android/unknown.txt"
fi

APPPKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
EXTRA=$(printf '%s\n' "${PKGS[@]:-}" | grep -v "^$APPPKG\$" | grep -v '^$' | sort -u | paste -sd: || true)
[ -d "$ASSETS" ] || { ASSETS=$T/android/assets; mkdir -p "$ASSETS"; }
APP_RES_ARGS=(); [ -d "$APPRES" ] && APP_RES_ARGS=(-S "$APPRES")

set -x
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${APP_RES_ARGS[@]}" "${RES_ARGS[@]}" -A "$ASSETS" \
  -I "$FRAMEWORK" -m -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$T/android" \
  -F "$T/android/resources.ap_"
set +x
# keep the hand-written app R classes: drop aapt's R.java for the manifest package
rm -f "$GEN/$(echo "$APPPKG" | tr . /)/R.java" "$GEN/$(echo "$APPPKG" | tr . /)/Manifest.java"
# library code reads styleable indexes of the stripped framework attrs (ColorStateListItem_android_lStar): name them
# after the library's own attr of the same name, which the styleable keeps
while read -r a; do
  grep -rlE "int [A-Za-z0-9_]+_$a *=" "$GEN" 2>/dev/null | while read -r f; do
    sed -i -E "s/public static (final )?int ([A-Za-z0-9_]+)_$a *= *([0-9]+);/&\n    public static \1int \2_android_$a = \3;/" "$f"
  done
done < <(sed -n 's/^stripped android:\([A-Za-z0-9_]*\) from .*/\1/p' "$T/android/stripped.txt" 2>/dev/null | sort -u)

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/android/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$APPPKG
PROPS
echo "android-res: $(echo "$EXTRA" | tr ':' '\n' | grep -c . || true) library R packages, resources at $T/android/resources.ap_"
