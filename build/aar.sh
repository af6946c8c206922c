#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this unpacks the AARs that
# maven-dependency-plugin copied to target/aar: their classes go to target/classes (test-only ones to
# target/test-classes), and aapt builds R for the app and for each library package, and the
# resource table Robolectric loads (target/resources.ap_), from the app's and the libraries' res.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar/x
mkdir -p $t/aar/x $t/classes $t/test-classes $t/generated-sources/r
res=()
pkgs=()
for scope in main test; do
    dest=$t/classes
    [ $scope = test ] && dest=$t/test-classes
    for aar in $t/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        x=$t/aar/x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$x"
        # exit 11 is "nothing to extract" (support-v4's classes.jar is empty)
        [ -f "$x/classes.jar" ] && { unzip -qo "$x/classes.jar" -x 'META-INF/*' -d "$dest" \
            2> >(grep -v 'excluded filename not matched' >&2) || [ $? -eq 11 ]; }
        if [ $scope = main ]; then
            [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && res+=(-S "$x/res")
            [ -s "$x/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$extra" \
    -J $t/generated-sources/r -F $t/resources.ap_
