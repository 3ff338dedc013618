#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes into target/classes,
# links src/main/res with the AARs' res/ through Debian's aapt into com.dorvovan.android.R
# and target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  (apt-get update -qq && apt-get install -y -qq aapt android-framework-res) >/dev/null
fi
mkdir -p $T/classes $T/exploded $T/generated-sources/r $T/test-classes/com/android/tools
res_args=() pkgs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar) dir=$T/exploded/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
app_res=(-S src/main/res)
if [ -f backend.port ]; then # test runs side by side: this checkout's backend replacement port
  mkdir -p $T/port-res/values
  { echo '<resources>'; sed -n "s/127\.0\.0\.1:8765/127.0.0.1:$(cat backend.port)/p" src/main/res/values/strings.xml
    echo '</resources>'; } > $T/port-res/values/strings.xml
  app_res=(-S $T/port-res -S src/main/res)
fi
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorvovan.android
PROPS
