#!/bin/bash
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
npm ci
mvn -q dependency:copy-dependencies
mkdir -p target/gen
for aar in target/dependency/*.aar; do
  dir=target/$(basename $aar .aar)
  unzip -qo $aar -d $dir
  unzip -qo $dir/classes.jar -d target/classes
  [ -d $dir/res ] && res+=(-S $dir/res)
  pkgs+=($(grep -oP 'package="\K[^"]*' $dir/AndroidManifest.xml))
done
sed -i 's/<id /<item type="id" /' target/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I target/dependency/android-all-*.jar \
  -S $cap/res "${res[@]}" -A src/main/assets -A $cap/assets -F target/app.ap_ -J target/gen \
  --custom-package com.getcapacitor.android --extra-packages $(IFS=:; echo "${pkgs[*]}")
javac -d target/classes -cp "target/classes:target/dependency/*" $(find $cap/java target/gen -name '*.java')
mvn -ntp test
