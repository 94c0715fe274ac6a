#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. pom.xml runs it in generate-sources as
#   bash build-tools/android-resources.sh <project dir> <build dir>
# after maven-dependency-plugin copied the AARs into <build dir>/aar-files/{main,test}/.
#  1. unpacks each AAR into <build dir>/aars/<file name>/ and extracts its classes.jar and libs/*.jar
#     into <build dir>/classes (AARs only on the test class path: into <build dir>/test-classes),
#     which javac and Surefire have on their class paths; a library jar that still names
#     android.support.* is first rewritten to androidx by build-tools/Jetify.java (ASM);
#  2. runs Debian's aapt over src/main/res and the res/ of every main AAR (their values files'
#     <id name="x"/> rewritten as <item type="id" name="x"/>, which old aapt needs), writing R.java
#     for com.hikvision.park and every library package into <build dir>/generated-sources/r (ids are
#     constants, as Butter Knife needs) and the packaged resources into <build dir>/resources.ap_;
#  3. writes com/android/tools/test_config.properties into <build dir>/test-classes so that
#     Robolectric (binary resources mode) loads those resources.
set -euo pipefail
base=$(cd "$1" && pwd)
mkdir -p "$2"
target=$(cd "$2" && pwd)
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
app_pkg=com.hikvision.park

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }
[ -f "$manifest" ] || { echo "$manifest not found" >&2; exit 1; }

unzip_to() { # $1 = zip file, $2 = directory
  mkdir -p "$2"
  unzip -q -o "$1" -d "$2"
}

# 1. AARs onto the class path
jetify() { # $1 = jar to rewrite in place (android.support.* names to androidx)
  local cp java=java
  command -v java >/dev/null || java=$JAVA_HOME/bin/java
  cp=$(find "$target/build-tools-lib" -name 'asm*.jar' | sort | tr '\n' ':')
  "$java" -cp "$cp" "$base/build-tools/Jetify.java" "$1" "$1.jetified"
  mv "$1.jetified" "$1"
}
extract_aar() { # $1 = aar file, $2 = class output directory
  local aar=$1 out=$2 name dir stamp jar check="" first=""
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  stamp=$dir/.extracted   # names one extracted class, relative to $out
  [ -f "$stamp" ] && check=$(head -n 1 "$stamp")
  # done before, the AAR unchanged and its classes still there: nothing to do
  if [ -f "$stamp" ] && [ ! "$aar" -nt "$stamp" ] && { [ -z "$check" ] || [ -f "$out/$check" ]; }; then
    return 0
  fi
  rm -rf "$dir"
  unzip_to "$aar" "$dir"
  if [ -d "$dir/res" ]; then # for aapt (step 2)
    find "$dir/res" -path '*/values*' -name '*.xml' -type f -print0 |
      xargs -0 -r sed -i -E 's#<id[[:space:]]+name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id[[:space:]]+name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    rm -rf "$dir/jar"
    unzip_to "$jar" "$dir/jar"
    # A library still built against the support library (Gradle would jetify it): rewrite it.
    case $name in androidx.*) ;; *)
      if grep -rqa 'android/support/' "$dir/jar" --include='*.class'; then
        echo "jetifying $name/$(basename "$jar")"
        jetify "$jar"; rm -rf "$dir/jar"; unzip_to "$jar" "$dir/jar"
      fi ;;
    esac
    rm -f "$dir/jar/META-INF/MANIFEST.MF"
    [ -n "$first" ] || first=$(cd "$dir/jar" && find . -name '*.class' -print -quit)
    mkdir -p "$out"
    cp -a "$dir/jar/." "$out/"
    rm -rf "$dir/jar"
  done
  echo "$first" > "$stamp"
}
main_aars=()
for aar in "$target"/aar-files/main/*.aar; do
  [ -f "$aar" ] || continue
  main_aars+=("$aar")
  extract_aar "$aar" "$target/classes"
done
for aar in "$target"/aar-files/test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$target/aar-files/main/$(basename "$aar")" ] && continue
  extract_aar "$aar" "$target/test-classes"
done

# 2. aapt
res_args=(-S "$base/src/main/res")
pkgs=()
for aar in "${main_aars[@]}"; do
  d=$target/aars/$(basename "$aar" .aar)
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
  fi
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    res_args+=(-S "$d/res")
  fi
done

gen=$target/aapt-out/r
rm -rf "$gen"
mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]-}")
aapt package -f -m \
  -J "$gen" \
  -M "$manifest" \
  "${res_args[@]}" \
  --auto-add-overlay \
  ${extra:+--extra-packages "$extra"} \
  -I "$framework" \
  -F "$target/resources.ap_"
# Into the source root only what changed, so that javac does not recompile everything each build.
src=$target/generated-sources/r
mkdir -p "$src"
(cd "$gen" && find . -type f) | while IFS= read -r f; do
  if ! cmp -s "$gen/$f" "$src/$f"; then mkdir -p "$(dirname "$src/$f")"; cp "$gen/$f" "$src/$f"; fi
done
(cd "$src" && find . -type f) | while IFS= read -r f; do
  [ -f "$gen/$f" ] || rm -f "$src/$f"
done

# 3. Robolectric's pointer to the packaged resources
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
{
  echo "android_merged_manifest=$manifest"
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_custom_package=$app_pkg"
} > "$cfg/test_config.properties"
