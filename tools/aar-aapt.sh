#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied
# the resolved AARs to target/aar/main (compile scope) and target/aar/test (test scope).
#  1. Explodes each AAR; unzips its classes.jar and libs/*.jar into target/classes (test AARs,
#     such as androidx.test:monitor, into target/test-classes): Maven puts no AAR on a class
#     path, but always puts its output folders there.
#  2. Runs Debian's aapt over the app's res and every AAR's res, against framework-res.apk:
#     R.java for the manifest package, for each AAR package whose R the AAR classes use, and for
#     the packages given as argument 3 (colon-separated: app modules that import their own R),
#     into target/generated-sources/r; and the binary resources apk target/aapt/resources.ap_.
#  3. Writes com/android/tools/test_config.properties, which tells Robolectric where the
#     manifest and the resources apk are.
# Needs bash, unzip, aapt, android-framework-res (apt-get install aapt android-framework-res unzip).
set -euo pipefail

BASE=$(cd "${1:?project basedir}" && pwd)
mkdir -p "${2:?build directory}"; OUT=$(cd "$2" && pwd)
EXTRA_R=${3:-}
FRAMEWORK=${ANDROID_FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
SRC=$BASE/src/main/java

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "aar-aapt.sh: no $tool: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "aar-aapt.sh: no $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# 1. explode the AARs (cheap: about a second for the support library), classes onto the class path
for scope in main test; do
  classes=$OUT/classes; [ "$scope" = test ] && classes=$OUT/test-classes
  mkdir -p "$classes"
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
  done
  rm -f "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA
done

# 2. aapt. The first -S wins, so the app's res comes first.
all_classes=$OUT/aar/classes.bin          # every AAR class, to see which R classes they use
for jar in "$OUT"/aar/main/*/classes.jar "$OUT"/aar/main/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -p "$jar"
done > "$all_classes"
res_args=(-S "$RES")
packages=()
for dir in "$OUT"/aar/main/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] && LC_ALL=C grep -aqF "${pkg//.//}/R\$" "$all_classes" && packages+=("$pkg")
done
IFS=: read -r -a extra_packages <<< "$EXTRA_R"
packages+=("${extra_packages[@]}")
r_packages=()
for pkg in "${packages[@]}"; do
  # decompiled sources may ship an R of their own for a package: do not make a second one
  [ -n "$pkg" ] && [ ! -f "$SRC/${pkg//.//}/R.java" ] && r_packages+=("$pkg")
done
extra=()
[ ${#r_packages[@]} -gt 0 ] && extra=(--extra-packages "$(printf '%s\n' "${r_packages[@]}" | sort -u | paste -sd: -)")
assets=()
[ -d "$ASSETS" ] && assets=(-A "$ASSETS")

GEN=$OUT/generated-sources/r
APK=$OUT/aapt/resources.ap_
rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$GEN" -F "$APK" "${extra[@]}"

# the sources ship the manifest package's Manifest class (its permission): aapt's copies are not needed
find "$GEN" -name Manifest.java -delete

# 3. Robolectric's build-system config, found on the test class path. Robolectric 4.18 reads only
#    these three keys (not android_merged_assets): assets reach it inside the apk (aapt -A above).
CFG=$OUT/generated-test-resources/robolectric/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$(manifest_package "$MANIFEST")
EOF
