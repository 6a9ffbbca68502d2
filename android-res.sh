#!/usr/bin/env bash
# The Android resource step (run by the pom in generate-sources): unpack the AARs, let Debian's aapt
# compile their resources with the app's, generate R, and write Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target; U=$T/aar; R=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$U" "$R"; mkdir -p "$U" "$R" $T/classes $T/test-classes
args=(); pkgs=com.example.yinleme.pdftoword
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$U/$n
  case "$n" in monitor-*|espresso-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$out"; done
  [ "$out" = $T/test-classes ] && continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then
    args+=(-S "$d/res"); pkgs="$pkgs:$p"
    python3 - "$d" <<'PY'
import re, sys, glob, os
d = sys.argv[1]
for f in glob.glob(d + "/res/values*/*.xml"):
    s = open(f, encoding="utf-8").read(); o = s
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
    def dedup(m):
        seen = set(); out = []
        for line in m.group(0).split("\n"):
            k = re.search(r'<attr [^>]*name="([^"]+)"[^>]*/>', line)
            if k:
                if k.group(1) in seen: continue
                seen.add(k.group(1))
            out.append(line)
        return "\n".join(out)
    s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedup, s, flags=re.S)
    if s != o: open(f, "w", encoding="utf-8").write(s)
ids = [l.split()[2] for l in open(d + "/R.txt") if l.startswith("int id ")] if os.path.exists(d + "/R.txt") else []
if ids:
    os.makedirs(d + "/res/values", exist_ok=True)
    open(d + "/res/values/aar-ids.xml", "w").write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in ids) + "</resources>\n")
PY
  elif [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I $FW -J "$R" -F $T/resources.ap_ --extra-packages "$pkgs"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.example.yinleme.zhuanzhuandashi
P
