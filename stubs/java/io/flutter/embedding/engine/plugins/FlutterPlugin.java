/* Stand-in for Flutter's plug-in interface (the Flutter engine is not served). */
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
}
