/*
 * Static one-line wrappers over android.graphics.RenderNode setters, plus two factories for
 * MediaCodecInfo.VideoCapabilities.PerformancePoint. Each method forwards its arguments directly.
 * RenderNode and PerformancePoint both need API level 29 or higher, so callers must check the SDK
 * level before use.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;

public abstract class RenderNodeUtils {
   public static void applyAmbientShadowColor(RenderNode node, int color) {
      node.setAmbientShadowColor(color);
   }

   public static void applyCameraDistance(RenderNode node, float distance) {
      node.setCameraDistance(distance);
   }

   public static void applyClipToBounds(RenderNode node, boolean clip) {
      node.setClipToBounds(clip);
   }

   /**
    * Passes true with the given Paint; disableCompositingLayer passes false instead.
    */
   public static void applyCompositingLayer(RenderNode node, Paint paint) {
      node.setUseCompositingLayer(true, paint);
   }

   public static void applyElevation(RenderNode node, float elevation) {
      node.setElevation(elevation);
   }

   public static void applyPivotX(RenderNode node, float pivotX) {
      node.setPivotX(pivotX);
   }

   public static void applyPivotY(RenderNode node, float pivotY) {
      node.setPivotY(pivotY);
   }

   /**
    * Arguments are edges, not a size, so (10, 20, 110, 70) gives a 100 × 50 node.
    */
   public static void applyPosition(RenderNode node, int left, int top, int right, int bottom) {
      node.setPosition(left, top, right, bottom);
   }

   public static void applyRotationX(RenderNode node, float rotation) {
      node.setRotationX(rotation);
   }

   public static void applyRotationY(RenderNode node, float rotation) {
      node.setRotationY(rotation);
   }

   public static void applyRotationZ(RenderNode node, float rotation) {
      node.setRotationZ(rotation);
   }

   public static void applySpotShadowColor(RenderNode node, int color) {
      node.setSpotShadowColor(color);
   }

   public static void applyTranslationX(RenderNode node, float translation) {
      node.setTranslationX(translation);
   }

   public static void applyTranslationY(RenderNode node, float translation) {
      node.setTranslationY(translation);
   }

   public static RenderNode createGraphicsLayer() {
      // The string is the node's name, used only for debugging.
      return new RenderNode("graphicsLayer");
   }

   public static MediaCodecInfo.VideoCapabilities.PerformancePoint createHdPerformancePoint() {
      // Equivalent to createPerformancePoint(1280, 720, 60).
      return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
   }

   public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
      return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
   }

   /**
    * Same as applyClipToBounds(node, false).
    */
   public static void disableClipToBounds(RenderNode node) {
      node.setClipToBounds(false);
   }

   public static void disableCompositingLayer(RenderNode node, Paint paint) {
      node.setUseCompositingLayer(false, paint);
   }

   public static void disableOverlappingRendering(RenderNode node) {
      node.setHasOverlappingRendering(false);
   }

   public static void enableOverlappingRendering(RenderNode node) {
      node.setHasOverlappingRendering(true);
   }

   public static void noop() {
   }

   /**
    * Clears any explicit pivot set through applyPivotX or applyPivotY.
    */
   public static void resetPivot(RenderNode node) {
      node.resetPivot();
   }
}
