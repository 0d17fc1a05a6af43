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
    if [ ! -d "$d" ]; then
      unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
      done
      rm -rf "$2/META-INF"
      # aapt 1 reads neither <id name=…/> nor a format on android: attributes in a styleable.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} + 2>/dev/null || true
    elif [ "$3" = test ]; then
      continue
    fi
    [ "$3" = main ] || continue
    [ -d "$d/res" ] && main_res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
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
