set -e;mkdir -p build;cd build;src=../src/main cap=package/capacitor/src/main
npm pack @capacitor/android@6.2.2|xargs tar xf
printf '<project><modelVersion>4.0.0</modelVersion><groupId>b</groupId><artifactId>b</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.activity activity 1.8.0 aar androidx.appcompat appcompat 1.6.1 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.lifecycle lifecycle-process 2.6.1 aar androidx.webkit webkit 1.12.1 aar org.apache.cordova framework 10.1.1 aar org.robolectric robolectric 4.18.1 jar org.robolectric android-all 14-robolectric-10818077 jar junit junit 4.13.2 jar)">pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=.
for f in *.aar;do unzip -qo $f -d ${f%.*};unzip -p $f classes.jar>$f.jar;done
sed -i 's/<id /<item type="id" /' */res/values/values.xml
(echo \<resources\>;awk '/class/{t=$5}/=/{t~/yl/&&sub("_",".",$4);print"<public type=\""t"\" name=\""$4"\" id=\""$6+0"\"/>"}' $src/java/com/galtero/daw/R.java;echo \</resources\>)>$cap/res/values/public.xml
aapt package -f --auto-add-overlay -M $src/AndroidManifest.xml $(printf ' -S %s' $cap/res $src/res */res) -A $src/assets -A $cap/assets -I android-all-*.jar -F app.apk -m -J . --custom-package com.getcapacitor.android --extra-packages $(grep -hoP 'package="\K[^"]*' */AndroidManifest.xml|paste -sd:)
javac -d . -cp '*' $(find .. -name \*.java)
java -cp '.:*:../src/test/resources' org.junit.runner.JUnitCore com.galtero.daw.MainActivityTest
