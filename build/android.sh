#!/usr/bin/env bash
# Build step, run by Maven at generate-sources after dependency:copy-dependencies. Maven puts no AAR
# on a class path, so this unpacks the AARs from target/aar/main (classes into target/classes) and
# the test-only ones from target/aar/test (into target/test-classes), then has Debian's aapt make R
# for the app and each library, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
main_res=()
packages=()

unpack() { # $1: folder of AARs, $2: where their classes go, $3: main or test
  for aar in "$1"/*.aar; do
    d=$t/aar/unpacked/$(basename "$aar" .aar)
    if [ -d "$d" ]; then
      [ "$3" = test ] && continue # a main AAR, unpacked already
    else
      unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
      done
      rm -rf "$2/META-INF"
      # aapt 1 reads neither <id name=…/> nor a format on android: attributes in a styleable.
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
          -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      fi
    fi
    if [ "$3" = main ]; then
      if [ -d "$d/res" ]; then main_res+=(-S "$d/res"); fi
      if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
      fi
    fi
  done
}

mkdir -p $t/aar/unpacked $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
unpack $t/aar/main $t/classes main
unpack $t/aar/test $t/test-classes test

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${main_res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=mma.ppma.kerm5
EOF
