#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin
# copied the .aar dependencies to target/aars/ (compile/runtime) and target/test-aars/ (test).
# For each aar in target/aars it:
#   - unzips it to target/aars/<name>/
#   - unzips its classes.jar (and libs/*.jar) into target/classes: the output directory is
#     the one folder Maven puts on javac's, kotlinc's and surefire's classpath without help
#     (kotlinc needs -Xuse-old-class-files-reading for that, see pom.xml)
#   - collects its res/ folder and its package name (from its AndroidManifest.xml)
# Test aars only get their classes unzipped to target/test-aar-classes (surefire
# additionalClasspathElements). Then Debian's aapt runs once over app res + all library res:
#   target/generated-sources/r/**/R.java  (app package + every library package, same ids)
#   target/aapt/resources.ap_            (binary resources for Robolectric)
# Needs: bash, unzip, aapt, /usr/share/android-framework-res/framework-res.apk
set -euo pipefail
cd "$(dirname "$0")/../.."                      # project root
target=${1:-target}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aars=$target/aars gen=$target/generated-sources/r out=$target/aapt

rm -rf "$gen" "$out" "$target/test-aar-classes"
mkdir -p "$gen" "$out/assets" "$target/classes" "$target/test-aar-classes"

# Robolectric's test-scope aars: classes only, onto surefire's additionalClasspathElements
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -q -o -d "$target/test-aar-classes" "$aar" classes.jar
  unzip -q -o -d "$target/test-aar-classes" "$target/test-aar-classes/classes.jar"
  rm "$target/test-aar-classes/classes.jar"
done

lib_res=() pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then lib_res+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
done

# -S order: app first; "the first match found (left to right) takes precedence" (checked:
# an app string overrides appcompat's). Library order does not matter for support 28.0.0.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res -S stubs/res "${lib_res[@]}" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$out/resources.ap_"
echo "aapt: $(( ${#lib_res[@]} / 2 )) library res dirs, R for ${#pkgs[@]} library packages"
