#!/usr/bin/env bash
# Rewrites aapt2-only constructs in copied AAR res/ trees so that aapt 1 accepts them.
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> inside a declare-styleable (re-declaring
#   a framework attr's format)              -> <attr name="android:alpha"/>
#   <dimen name="d">30%</dimen> (aapt2 takes fractions in dimen)
#                                           -> <item type="dimen" format="fraction" name="d">30%</item>
#   <macro name="m">VALUE</macro> + @macro/m  -> VALUE substituted, macro dropped
# usage: sanitize-res.sh DIR
set -euo pipefail
dir=$1
find "$dir" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id (name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' \
  -e 's#<id (name="[^"]*")[[:space:]]*>[[:space:]]*</id>#<item type="id" \1/>#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
  -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' \
  -e 's#<dimen (name="[^"]*")>([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" \1>\2</item>#g' \
  {} +

# macros (material >= 1.8): expand every @macro/name, then drop the <macro> lines
macros=$(mktemp)
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir" --include='*.xml' |
  sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' | sort -u > "$macros" || true
if [ -s "$macros" ]; then
  script=$(mktemp)
  while IFS=$'\t' read -r name value; do
    value=${value//\\/\\\\}; value=${value//&/\\&}; value=${value//|/\\|}
    printf 's|@macro/%s([^A-Za-z0-9_.]\\|$)|%s\\1|g\n' "$name" "$value"
  done < "$macros" > "$script"
  grep -rlE '@macro/|<macro ' "$dir" --include='*.xml' | while read -r f; do
    sed -i -E -f "$script" -e '/<macro name="[^"]+">[^<]*<\/macro>/d' "$f"
  done
  rm -f "$script"
fi
rm -f "$macros"
if grep -rqE '@macro/|<macro' "$dir" --include='*.xml'; then
  echo "sanitize-res: unexpanded macros left:" >&2
  grep -rnE '@macro/|<macro' "$dir" --include='*.xml' | head >&2
  exit 1
fi
