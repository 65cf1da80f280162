#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:list
# wrote every AAR of the dependency tree to target/aars.txt
# (g:a:aar:v:scope:/abs/path/in/local/repo).
#  1. unpacks each AAR to target/aar/<artifactId>/ and unzips its classes.jar
#     (and libs/*.jar) into target/classes, which is on the compile and test
#     class path (a changed or dropped AAR has its classes deleted again);
#  2. links app + AAR res/ with Debian's aapt (v1) against the API-29
#     framework-res.apk into target/resources.ap_, generating R.java for the app
#     package and every library package (target/generated-sources/r);
#  3. writes Robolectric's com/android/tools/test_config.properties.
# Each step is skipped when its inputs are older than its stamp file.
# usage: aar-build.sh BASEDIR BUILD_DIR APP_PACKAGE [FRAMEWORK_EXT_DIR|none]
#   the other R packages that the sources import are listed in tools/r-packages.txt
#   FRAMEWORK_EXT_DIR: res made by tools/gen-framework-ext.py (API 30-35 public
#   framework resources, e.g. android:lStar); built into a second 'android'
#   package with `aapt package -x` and passed as a second -I.
set -euo pipefail
base=$1 build=$2 pkg=$3 fwext=${4:-none}
res=$base/src/main/res
manifest=$base/src/main/AndroidManifest.xml
assets=$base/src/main/assets
list=$build/aars.txt
aardir=$build/aar
classes=$build/classes
work=$build/aapt
gen=$build/generated-sources/r
apk=$build/resources.ap_
cfg=$build/generated-test-resources/robolectric/com/android/tools/test_config.properties
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
tools=$(cd "$(dirname "$0")" && pwd)
t0=$(date +%s%N)

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }

# unzip ZIP DEST [exclusions]: Info-ZIP unzip when present, else the JDK's jar
unz() {
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if [ -z "${NO_UNZIP:-}" ] && command -v unzip >/dev/null; then
    unzip -q -o "$zip" -d "$dest" "$@"
  else
    (cd "$dest" && "${JAVA_HOME:-/usr}/bin/jar" xf "$zip")
  fi
}

zlist() {
  if [ -z "${NO_UNZIP:-}" ] && command -v unzip >/dev/null; then unzip -Z1 "$1"; else "${JAVA_HOME:-/usr}/bin/jar" tf "$1"; fi
}

# ---- 1. unpack AARs ------------------------------------------------------
mkdir -p "$aardir" "$classes" "$work"
[ -f "$list" ] || { echo "aar-build: $list missing (maven-dependency-plugin:list)" >&2; exit 1; }
# lines: "   g:a:aar:v:scope:/path[ -- module ...]" -> "g a v path"
wanted=$(sed -nE 's/^[[:space:]]*([^:[:space:]]+):([^:]+):aar:([^:]+):[a-z]+:([^:]+\.aar).*$/\1 \2 \3 \4/p' "$list")
n_all=0 n_new=0
declare -A keep=()
drop_classes() {  # delete the class files an earlier unpack put into target/classes
  [ -f "$1/.classes" ] && (cd "$classes" && tr '\n' '\0' < "$1/.classes" | xargs -0 rm -f)
  rm -rf "$1"
}
while read -r g a v f; do
  [ -n "$g" ] || continue
  n_all=$((n_all + 1))
  name=$a
  if [ -n "${keep[$name]:-}" ]; then name=$g.$a; fi   # same artifactId in two groups
  keep[$name]=1
  d=$aardir/$name
  if [ "$(cat "$d/.unpacked" 2>/dev/null)" != "$g:$a:$v" ]; then
    drop_classes "$d"
    unz "$f" "$d"
    : > "$d/.classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unz "$j" "$classes" -x 'META-INF/MANIFEST.MF'
      zlist "$j" | grep -v '/$' >> "$d/.classes" || true
    done
    echo "$g:$a:$v" > "$d/.unpacked"
    n_new=$((n_new + 1))
  fi
done <<< "$wanted"
for d in "$aardir"/*/; do            # an AAR that left the dependency tree
  d=${d%/}
  [ -n "${keep[$(basename "$d")]:-}" ] || { echo "aar-build: dropping $(basename "$d")"; drop_classes "$d"; }
done
echo "aar-build: $n_all AARs, $n_new (re)unpacked"

# ---- 3. Robolectric config (always cheap) --------------------------------
[ -d "$assets" ] || { assets=$work/empty-assets; mkdir -p "$assets"; }
write_config() {
  mkdir -p "$(dirname "$cfg")"
  printf '%s\n' "android_resource_apk=$apk" "android_merged_manifest=$manifest" \
    "android_merged_assets=$assets" "android_custom_package=$pkg" > "$cfg.tmp"
  if cmp -s "$cfg.tmp" "$cfg"; then rm "$cfg.tmp"; else mv "$cfg.tmp" "$cfg"; fi
}
write_config

# ---- 2. aapt -------------------------------------------------------------
stamp=$work/.stamp
I=(-I "$fw")
if [ "$fwext" != none ] && [ -n "$fwext" ]; then
  [ -f "$fwext/AndroidManifest.xml" ] || { echo "aar-build: no $fwext/AndroidManifest.xml" >&2; exit 1; }
  I+=(-I "$work/framework-ext.apk")
  inputs_ext=("$fwext")
else
  inputs_ext=()
fi
if [ -f "$stamp" ] && [ -f "$apk" ] && [ -d "$gen" ] &&
   [ -z "$(find "$res" "$manifest" "$assets" "$aardir" "$base"/pom*.xml "$tools" "${inputs_ext[@]}" "$base/tools/r-packages.txt" -newer "$stamp" -print -quit)" ]; then
  echo "aar-build: resources up to date"
  exit 0
fi

rm -rf "$work/res" "$work/ids" "$work/r" "$work/app-res" "$apk"
mkdir -p "$work/res" "$work/r" "$gen"

# The app's res/ as aapt 1 takes it: a hard-linked copy (sed -i and mv below
# never touch src/), sanitized like the libraries'.  aapt 1 knows no
# res/navigation/ type directory: each navigation/X.xml becomes xml/navigation__X.xml
# plus <item type="navigation" name="X">@xml/navigation__X</item>, so
# @navigation/X references and public.xml pins of type navigation keep working.
cp -rl "$res" "$work/app-res" 2>/dev/null || cp -r "$res" "$work/app-res"
if [ -d "$work/app-res/navigation" ]; then
  mkdir -p "$work/app-res/xml" "$work/app-res/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    for f in "$work/app-res/navigation"/*.xml; do
      n=$(basename "$f" .xml)
      mv "$f" "$work/app-res/xml/navigation__$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/navigation__$n</item>"
    done
    echo '</resources>'
  } > "$work/app-res/values/zz-navigation-aliases.xml"
  rmdir "$work/app-res/navigation"
fi
"$tools/sanitize-res.sh" "$work/app-res"
S=() P=()
declare -A rtxt=()
for d in "$aardir"/*/; do
  d=${d%/} n=$(basename "${d%/}")
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$work/res/$n"
    S+=(-S "$work/res/$n")
  fi
  # a library whose R.txt lists symbols gets its own R class (--extra-packages)
  if [ -s "$d/R.txt" ]; then
    lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "${rtxt[$lp]:-}" ] || P+=("$lp")
    rtxt[$lp]="${rtxt[$lp]:-}$d/R.txt:"
  fi
done
"$tools/sanitize-res.sh" "$work/res"

# aapt 1 wants every @id/x that a file uses before an @+id/x declares it to
# exist up front: declare them all once, at the lowest priority.
mkdir -p "$work/ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$work/app-res" "$work/res" --include='*.xml' | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$work/ids/values/ids.xml"

if [ ${#inputs_ext[@]} -gt 0 ]; then
  aapt package -f -x -M "$fwext/AndroidManifest.xml" -S "$fwext/res" -F "$work/framework-ext.apk"
fi

# aapt reading two packages 0x01 prints thousands of harmless ResTable
# warnings ("entry index(N) is beyond type entryCount(M)"): filter them.
quiet() {
  local rc=0
  "$@" > "$work/aapt.log" 2>&1 || rc=$?
  grep -vE 'entry index\([0-9]+\) is beyond type entryCount|entry count inconsistent|Entry identifier 0x[0-9a-f]+ is larger than entry count|Package not found for resource #01' "$work/aapt.log" >&2 || true
  return $rc
}

# the R packages that the app's own sources import keep the whole table (tools/r-packages.txt)
declare -A own=()
while read -r lp; do [ -n "$lp" ] && own[$lp]=1; done < "$base/tools/r-packages.txt"
extra=$(IFS=:; echo "${P[*]}:${!own[*]}" | tr ' ' ':')
# -S order = priority: the app's res first, then the libraries, the ids last.
quiet aapt package -f -m --auto-add-overlay \
  --extra-packages "$extra" \
  -M "$manifest" \
  -S "$work/app-res" "${S[@]}" -S "$work/ids" \
  -A "$assets" \
  "${I[@]}" \
  -J "$work/r" \
  -F "$apk"
# aapt writes the whole resource table into every library's R.java.  Keep in
# each only the symbols of its R.txt (as the Android Gradle plugin does) and no
# javadoc: much less for javac to compile.
for lp in "${P[@]}"; do
  f=$work/r/${lp//.//}/R.java
  [ -f "$f" ] && [ -z "${own[$lp]:-}" ] || continue
  awk -v rtxt="${rtxt[$lp]}" '
    BEGIN { n = split(rtxt, files, ":")
            for (i = 1; i <= n; i++) if (files[i] != "")
              while ((getline l < files[i]) > 0) { split(l, w, " "); keep[w[2] "/" w[3]] = 1 } }
    /^ *\/\*/ { c = 1 }
    c { if ($0 ~ /\*\//) c = 0; next }
    /^    public static final class / { type = $5; print; next }
    skip { if ($0 ~ /};/) skip = 0; next }
    arr { print; if ($0 ~ /};/) arr = 0; next }
    /^ *@Deprecated *$/ { dep = 1; next }
    /^        public static final int\[\] / {
      if ((type "/" $5) in keep) { if (dep) print "        @Deprecated"; print; arr = ($0 !~ /};/) }
      else skip = ($0 !~ /};/)
      dep = 0; next }
    /^        public static final int / {
      s = $0; sub(/^ *public static final int /, "", s); sub(/[ =].*/, "", s)
      if ((type "/" s) in keep) { if (dep) print "        @Deprecated"; print }
      dep = 0; next }
    { print }' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
done

# Copy only the R.java files whose text changed, so that a resource edit that
# keeps every id (a string's text, a layout's attributes) recompiles nothing.
n_r=0
while IFS= read -r -d '' f; do
  rel=${f#"$work/r/"}
  if ! cmp -s "$f" "$gen/$rel"; then mkdir -p "$(dirname "$gen/$rel")"; cp "$f" "$gen/$rel"; n_r=$((n_r + 1)); fi
done < <(find "$work/r" -name '*.java' -print0)
while IFS= read -r -d '' f; do
  [ -f "$work/r/${f#"$gen/"}" ] || { rm -f "$f"; n_r=$((n_r + 1)); }
done < <(find "$gen" -name '*.java' -print0)
echo "aar-build: $n_r R.java files changed"
touch "$stamp"
echo "aar-build: aapt linked app + $((${#S[@]} / 2)) library res dirs; R.java for $pkg + ${#P[@]} library packages; $(( ($(date +%s%N) - t0) / 1000000 )) ms"
