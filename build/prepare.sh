#!/usr/bin/env bash
# Prepares the Android side of the build (run by Maven at generate-sources):
# unpacks every AAR (jetifying the ones built against the support library), puts their classes into
# target/classes, links the app's and the AARs' resources with Debian's aapt into R classes and a
# resource package, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
stamp=$T/aar/.stamp
if [ ! -f $stamp ] || [ -n "$(find $T/aars -newer $stamp -name '*.aar' 2>/dev/null)" ]; then
  rm -rf $T/aar/*
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    case "$name" in
      refresh-*|library-1.1.0) # SmartRefreshLayout 2.0.5 and chuck 1.1.0 name the support library
        java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$T/aar/$name-jetified.aar" 2>/dev/null
        aar=$T/aar/$name-jetified.aar ;;
    esac
    mkdir -p "$T/aar/$name"
    unzip -q -o "$aar" -d "$T/aar/$name"
    [ -f "$T/aar/$name/classes.jar" ] && { unzip -q -o "$T/aar/$name/classes.jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; }
    for jar in "$T/aar/$name"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    # aapt 1 can't read three forms newer AARs use: fix them on the unpacked copies.
    if [ -d "$T/aar/$name/res" ]; then
      find "$T/aar/$name/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$T/aar/$name/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch $stamp
fi
res_args=(-S src/main/res)
# R classes the code names besides its own (butterknife's, the stand-in libraries' and the liveness module's), and each AAR's
pkgs=butterknife:com.dallanex.livedetect:com.megvii.meglive_sdk:com.bigkoo.pickerview:com.umeng.cconfig:com.tencent.cloud.huiyansdkface
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I $FRAMEWORK \
  -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
