#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs listed in target/aar/classpath, puts their
# classes in target/classes, and runs Debian's aapt over src/main/res and the AARs' res to make
# target/aapt/resources.ap_ (read by Robolectric) and R classes for the app and each library.
set -euo pipefail
target=$1
gen=$target/generated-sources/r
mapfile -t aars < <(tr ':' '\n' < "$target/aar/classpath" | grep -v '^$')
package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
res_args=(-S src/main/res)
declare -A lib_dirs
mkdir -p "$target/classes" "$target/aapt"
for aar in "${aars[@]}"; do
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"
    # aapt v1 lacks the <id name="x"/> shorthand
    find "$dir" -path '*/res/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    touch "$dir/.unpacked"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
  pkg=$(package_of "$dir/AndroidManifest.xml")
  [ -s "$dir/R.txt" ] && lib_dirs[$pkg]+=" $dir"
  # the old support library's attrs clash with androidx's: its res stays out
  [ -d "$dir/res" ] && ! [[ $pkg =~ ^android\.(support|arch)\. ]] && res_args+=(-S "$dir/res")
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" \
  -J "$gen" --output-text-symbols "$target/aapt" -F "$target/aapt/resources.ap_"
# library R classes: the library's names with the app's ids
for pkg in "${!lib_dirs[@]}"; do
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  for d in ${lib_dirs[$pkg]}; do cat "$d/R.txt"; done | awk -v pkg="$pkg" '
    FNR == NR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); d = "public static int[] " $3 " = " v ";" }
      else d = "public static int " $3 " = " $4 ";"
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    " d "\n"
    }
    END {
      print "package " pkg "; public final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' - "$target/aapt/R.txt" > "$out"
done
