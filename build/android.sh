#!/usr/bin/env bash
# Maven's generate-sources step (see pom.xml): Maven puts no AAR on a class path and has no aapt.
# 1. unpacks each AAR that dependency:copy-dependencies left in $BUILD/aar: classes.jar into the
#    class output (androidx.test ones into test-classes), res/ for aapt;
# 2. runs Debian's aapt over the app's, the stand-ins' and the AARs' res: R.java and the resource apk;
# 3. writes the test_config.properties through which Robolectric finds that apk and the manifest.
set -euo pipefail
BASE=$1
BUILD=$2
cd "$BASE"
mkdir -p "$BUILD/classes" "$BUILD/test-classes/com/android/tools" "$BUILD/aar-res" "$BUILD/generated-sources/r"

for aar in "$BUILD"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  stamp="$BUILD/aar-res/$name.done"
  [ -e "$stamp" ] && continue
  out="$BUILD/classes"
  case "$name" in androidx.test.*) out="$BUILD/test-classes" ;; esac
  unzip -p "$aar" classes.jar > "$BUILD/aar-res/$name.jar"
  unzip -qo "$BUILD/aar-res/$name.jar" -d "$out"
  if unzip -l "$aar" 'res/*' 2>/dev/null | awk '$4 ~ /^res\/.+\/.+/ {f=1} END {exit !f}'; then
    unzip -qo "$aar" 'res/*' -d "$BUILD/aar-res/$name"
  fi
  touch "$stamp"
done

# the app's res first: the first -S that holds a resource wins
RES=(-S src/main/res)
[ -d stubs/res ] && RES+=(-S stubs/res)
for name in io.github.scwang90.refresh-layout-kernel cn.bingoogolapple.bga-qrcodecore com.yanzhenjie.permission \
    com.github.bumptech.glide.glide com.android.support.design com.android.support.transition \
    com.android.support.cardview-v7 com.android.support.recyclerview-v7 com.android.support.appcompat-v7 \
    com.android.support.coordinatorlayout com.android.support.support-media-compat com.android.support.support-compat; do
  for d in "$BUILD"/aar-res/"$name"-[0-9]*/res; do RES+=(-S "$d"); done
done
EXTRA=com.telvalix.common:com.github.zenreno:android.support.v7.appcompat:android.support.design:android.support.v7.cardview
EXTRA=$EXTRA:android.support.v7.recyclerview:android.support.coordinatorlayout:android.support.compat:android.support.mediacompat
EXTRA=$EXTRA:android.support.transition:com.bumptech.glide:cn.bingoogolapple.qrcode.core:com.yanzhenjie.permission
EXTRA=$EXTRA:com.scwang.smart.refresh.layout.kernel
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$BUILD/generated-sources/r" -F "$BUILD/resources.ap_" --extra-packages "$EXTRA"

cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$(cd "$BUILD" && pwd)/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.telvalix.shrmt
P
