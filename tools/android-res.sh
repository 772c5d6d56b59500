#!/usr/bin/env bash
# Android resources for the plain Maven build. Run by exec-maven-plugin (generate-sources) in ${basedir}.
# In:  target/aars/*.aar (maven-dependency-plugin:copy), src/main/AndroidManifest.xml, src/main/res, src/main/assets
# Out: AAR classes unzipped into target/classes; R.java files in target/generated-sources/r;
#      resource package target/app.ap_; target/test-classes/com/android/tools/test_config.properties
# Needs: aapt and /usr/share/android-framework-res/framework-res.apk (Debian: aapt android-framework-res), unzip.
set -euo pipefail
T=target A=target/aars G=target/generated-sources/r
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
S=() P=()
if [ -d src/main/assets ]; then S+=(-A src/main/assets); fi
for aar in "$A"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then   # aapt2-only syntax in AAR res, rewritten for aapt v1
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#(<attr)\s+format="[^"]*"(\s+name="android:)#\1\2#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  if [ -d "$d/assets" ]; then S+=(-A "$d/assets"); fi
  if [ -d "$d/res" ]; then
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$G" && mkdir -p "$G"
# aapt v1 has no "navigation" resource type: skip res/navigation and compile copies of the graphs as res/xml
rm -rf "$T/nav-res"
if [ -d src/main/res/navigation ]; then
  mkdir -p "$T/nav-res/xml" && cp src/main/res/navigation/*.xml "$T/nav-res/xml/" && S+=(-S "$T/nav-res")
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --ignore-assets '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>navigation' \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G" -F "$T/app.ap_"
R=$G/${APP//.//}/R.java
if [ -d "$T/nav-res" ]; then   # ... and give them R.navigation.* names too (same ids as their R.xml.*)
  sed -i '$d' "$R"
  { echo "    public static final class navigation {"
    for f in "$T"/nav-res/xml/*.xml; do sed -n '/class xml {/,/^    }/p' "$R" | grep "int $(basename "$f" .xml)="; done
    echo "    }"; echo "}"; } >> "$R"
fi
# Every library package needs its own R class with the app's ids. aapt --extra-packages would write a
# full copy per package (~100 MB of Java for this set), so make them empty subclasses of the app's R.
sed -i 's/public static final class/public static class/' "$R"
TYPES=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$R")
for p in $(printf '%s\n' "${P[@]}" | sort -u); do
  if [ "$p" = "$APP" ]; then continue; fi
  mkdir -p "$G/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP.R.$t {}"; done
    echo "}"; } > "$G/${p//.//}/R.java"
done
# Read by Robolectric (org.robolectric.internal.DefaultManifestFactory)
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" "$APP" > "$T/test-classes/com/android/tools/test_config.properties"
