/*
 * Collects static helpers used across the app, plus an abstract contract that subclasses fill in.
 * The helpers are Compose UI pieces, a painter loader for drawable resources, small array and char
 * utilities, an HTTP status-line parser and a curve-fit factory. The painter loader resolves a
 * resource through a locked value cache. Vector XML is then parsed into a builder stack and kept
 * in a weakly referenced cache, while other drawables are decoded as bitmaps. The composables all
 * follow one pattern: fold the caller's change bits into a dirty mask, skip when nothing changed,
 * otherwise emit nodes, then register a restart lambda that replays the call with the same
 * arguments. Besides composer slots, the only shared state is the three mutable static cache
 * fields.
 */
package com.bumptech.glide

import a2.j0_2

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.c0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.e1_2

import b0.l1_2
import b0.y_2

import bg.t_2
import bg.x_2

import com.google.android.material.floatingactionbutton.FloatingActionButton

import d2.o1_2
import d2.v0_2

import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.net.ProtocolException

import l1.f0_2
import l1.p0_2
import l1.s_2
import l1.t0_2
import l1.w_2

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import p0.d1_2
import p0.r0_2
import p0.z2_2

import q1.g0_2
import q1.k0_2

import q2.d0_2
import q2.e0_2

import s0.a0_2
import s0.f1_2
import s0.k1_2
import s0.s2_2
import s0.t2_2
import s0.u0_2
import s0.z0_2
import s0.z_2

import t.r_2

import app.sources.l0_2
import app.sources.m0
import app.sources.o0_2

import wg.v_2

import app.notification.q_2

/** Shared helpers: composables, resource loading, parsing and curve fits. */
abstract class ComposeUtils {

  companion object {
    @JvmField
    var cachedBrush: l1.d_2? = null
    @JvmField
    var cachedPainter: n1.b_2? = null
    @JvmField
    var cachedBitmap: l1.h? = null

    /**
     * Returns the 5-bit field that starts at bit position bits: the shift happens first, then the
     * mask (1 shl 5) - 1 = 31 is applied. Example: value 992, bits 5 gives 992 shr 5 = 31, and 31
     * and 31 = 31; value 100, bits 2 gives 25.
     */
    @JvmStatic
    fun extractBits(value: Int, bits: Int): Int {
      return value shr bits and (1 shl 5) - 1
    }

    /**
     * Calling the method to initialize Notification Delegation based on the metadata value in the AndroidManifest.xml.
     */
    @JvmStatic
    fun initNotificationDelegation(context: Context) {
      // The !! throws a NullPointerException if d_2.w yields no preferences. The flag read next
      // stops repeat runs, but this method only reads it; it never writes it.
      val prefs: SharedPreferences? = d_2.w(context)
      val isAlreadyInitialized = prefs!!.getBoolean("proxy_notification_initialized", false)
      if (isAlreadyInitialized) {
        return
      }
      // Delegation defaults to enabled. Only an explicit manifest meta-data boolean under the key
      // below can turn it off.
      var isEnabled = true
      try {
        val appContext = context.applicationContext
        val packageManager = appContext.packageManager
        if (packageManager != null) {
          val applicationInfo = packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
          if (applicationInfo != null && applicationInfo.metaData != null) {
            // containsKey is checked first, because Bundle.getBoolean would return false for a
            // missing key and silently disable delegation.
            if (applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
              isEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
            }
          }
        }
      } catch (e: PackageManager.NameNotFoundException) {
        // If the package cannot be looked up, the same enabled default is used rather than
        // failing.
        isEnabled = true
      }
      // On API 29 and above the flag is handed, along with a fresh pc.i_2 task source, to a q_2
      // runnable that runs synchronously on this thread. Older platforms take the other branch and
      // call eh.d_2.F(null) instead.
      if (Build.VERSION.SDK_INT >= 29) {
        val taskSource = pc.i_2()
        q_2(context, isEnabled, taskSource).run()
      } else {
        eh.d_2.F(null)
      }
    }

    /**
     * Character.isWhitespace excludes no-break spaces such as U+00A0, while Character.isSpaceChar
     * includes them, so OR-ing the two accepts both kinds.
     */
    @JvmStatic
    fun Char.isWhitespaceChar(): Boolean {
      return Character.isWhitespace(this) || Character.isSpaceChar(this)
    }

    /**
     * Loads the drawable resource [id] into a painter: vector XML is parsed into an image vector,
     * anything else is decoded as a bitmap.
     */
    @JvmStatic
    fun loadDrawablePainter(composer: s0.n_2, id: Int): p1.b_2 {
      // The context and resource caches come from composition locals, so the painter follows
      // whichever context and caches the surrounding composition provides.
      val localContext: t2_2 = v0_2.b
      val composerImpl = composer as s0.q_2
      val context = composerImpl.k(localContext) as Context
      composerImpl.k(v0_2.a)
      val resources = context.resources
      val valueCache = composerImpl.k(v0_2.d) as h2.e_2
      // The TypedValue cache is a shared object, so lookup and insert happen under its lock. Two
      // compositions resolving the same id therefore cannot interleave a half-filled entry. On a
      // miss the id and its resolved value are written to the same slot index in the parallel
      // arrays b and c.
      val value: TypedValue = synchronized(valueCache) {
        var cached = valueCache.a.f(id) as TypedValue?
        if (cached == null) {
          cached = TypedValue()
          resources.getValue(id, cached, true)
          val cache: r_2 = valueCache.a
          val index = cache.d(id)
          cache.b[index] = id
          cache.c[index] = cached
        }
        cached
      }
      val string = value.string
      val painter: p1.b_2
      // The resolved value's string holds the resource path. Only a string that passes the ".xml"
      // check takes the vector-parsing branch; a null string always falls through to bitmap
      // decoding.
      if (string != null && kg.j.X(string, ".xml")) {
        composerImpl.T(-803040357)
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val vectorCache = composerImpl.k(v0_2.c) as h2.d_2
        val key = h2.c_2(theme, id)
        // Entries are keyed by theme and id and held through a WeakReference. A cleared reference
        // looks the same as a missing one and simply triggers a fresh parse.
        val reference = vectorCache.a.get(key) as WeakReference<*>?
        var entry: h2.b_2? = if (reference != null) reference.get() as h2.b_2? else null
        if (entry == null) {
          val xml = resources.getXml(id)
          entry = try {
          // Skips leading events such as the document start until the first start tag. Hitting the
          // document end first leaves next on END_DOCUMENT, which the following check turns into
          // an exception.
          var next = xml.next()
          while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
            next = xml.next()
          }
          if (next != XmlPullParser.START_TAG) {
            throw XmlPullParserException("No start tag found")
          }
          // Only a root element named vector is accepted. Any other XML drawable, such as a shape
          // or selector, throws here instead of being rendered.
          if (xml.name != "vector") {
            throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
          }
          val attrs = Xml.asAttributeSet(xml)
          val parserState = r1.a_2(xml)
          val array = y3.a_2.k(resources, theme, attrs, r1.b_2.a)
          parserState.b(array.changingConfigurations)
          // autoMirrored is read only when the attribute is actually present in the XML; otherwise
          // it stays false without consulting the typed array.
          val autoMirror = if (!y3.a_2.h(xml, "autoMirrored")) false else array.getBoolean(5, false)
          parserState.b(array.changingConfigurations)
          val viewportWidth = parserState.a(array, "viewportWidth", 7, 0.0f)
          val viewportHeight = parserState.a(array, "viewportHeight", 8, 0.0f)
          // A zero or negative viewport would make scaling divide by zero, so both dimensions must
          // be strictly positive.
          if (viewportWidth <= 0.0f) {
            throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
          }
          if (viewportHeight <= 0.0f) {
            throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
          }
          // getDimension returns pixels, which are turned into density-independent units further
          // down.
          val width = array.getDimension(3, 0.0f)
          parserState.b(array.changingConfigurations)
          val height = array.getDimension(2, 0.0f)
          parserState.b(array.changingConfigurations)
          val tintColor: Long
          // A tint that is still an unresolved theme attribute reference falls back to w_2.g, as
          // does a missing tint. Otherwise the color state list's default color is used.
          if (array.hasValue(1)) {
            val tintValue = TypedValue()
            array.getValue(1, tintValue)
            if (tintValue.type == TypedValue.TYPE_ATTRIBUTE) {
              tintColor = w_2.g
            } else {
              val tintList: ColorStateList? = y3.a_2.d(array, xml, theme)
              parserState.b(array.changingConfigurations)
              tintColor = if (tintList != null) p0_2.c(tintList.defaultColor) else w_2.g
            }
          } else {
            tintColor = w_2.g
          }
          // -1 marks a missing tintMode. Only the five listed values map to their own blend mode;
          // every other value, including -1, becomes 5.
          val tintModeValue = array.getInt(6, -1)
          parserState.b(array.changingConfigurations)
          // Maps the drawable tint mode attribute to a blend mode.
          val blendMode = when (tintModeValue) {
            3 -> 3
            9 -> 9
            14 -> 13
            15 -> 14
            16 -> 12
            else -> 5
          }
          // Converts pixel size to dp. Example: a 48 px width at density 2.0 gives a defaultWidth
          // of 24.
          val defaultWidth = width / resources.displayMetrics.density
          val defaultHeight = height / resources.displayMetrics.density
          array.recycle()
          // The builder is created with the root group already on its node stack. Groups push onto
          // builder.i, paths attach to the top entry, and closing tags pop back down.
          val builder = q1.e_2(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, blendMode, autoMirror, 1)
          // Clip paths open groups that are closed together with the enclosing group.
          var openClipPaths = 0
          // The loop runs until the document ends or until an end tag at depth 0 is reached. Each
          // pass handles the parser's current event and advances exactly once at the bottom.
          while (xml.eventType != XmlPullParser.END_DOCUMENT && (xml.depth >= 1 || xml.eventType != XmlPullParser.END_TAG)) {
            val parser: XmlPullParser = parserState.a
            val eventType = parser.eventType
            if (eventType != XmlPullParser.START_TAG) {
              // A closing group tag pops its own group plus every clip group opened since, and
              // attaches each popped group to the node now on top of the stack. The counter then
              // resets for the next sibling group.
              if (eventType == XmlPullParser.END_TAG && "group" == parser.name) {
                // Example: inside a group, one clip-path has been seen, so the stack is [root, G,
                // C] and openClipPaths is 1. Two pops follow: C goes into G, then G goes into
                // root.
                val groupsToClose = openClipPaths + 1
                for (i in 0 until groupsToClose) {
                  if (builder.k) {
                    a.a_2.R("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                  }
                  val nodes = builder.i
                  val group = nodes.removeAt(nodes.size - 1) as q1.d_2
                  (s_2.q(1, nodes) as q1.d_2).j
                    .add(g0_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j))
                }
                openClipPaths = 0
              }
            } else {
              // Tags other than group, path and clip-path are ignored, and so is their content's
              // structure, since only these names change the builder stack.
              val name = parser.name
              if (name != null) {
                // Starts from the default of.s_2.q, so a group always gets it and a path or
                // clip-path keeps it when its path string attribute is absent.
                var pathData: List<*> = of.s_2.q
                val pathParser = parserState.c
                when (name) {
                  "group" -> {
                    // Group transform attributes read through parserState.a fall back to the given
                    // defaults when missing: rotation 0, scale 1, translation 0. The pivot values
                    // come straight from the typed array with default 0.
                    val groupArray = y3.a_2.k(resources, theme, attrs, r1.b_2.b)
                    parserState.b(groupArray.changingConfigurations)
                    val rotation = parserState.a(groupArray, "rotation", 5, 0.0f)
                    val pivotX = groupArray.getFloat(1, 0.0f)
                    parserState.b(groupArray.changingConfigurations)
                    val pivotY = groupArray.getFloat(2, 0.0f)
                    parserState.b(groupArray.changingConfigurations)
                    val scaleX = parserState.a(groupArray, "scaleX", 3, 1.0f)
                    val scaleY = parserState.a(groupArray, "scaleY", 4, 1.0f)
                    val translateX = parserState.a(groupArray, "translateX", 6, 0.0f)
                    val translateY = parserState.a(groupArray, "translateY", 7, 0.0f)
                    val groupName = groupArray.getString(0)
                    parserState.b(groupArray.changingConfigurations)
                    val nameOrEmpty = groupName ?: ""
                    groupArray.recycle()
                    if (builder.k) {
                      a.a_2.R("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                    }
                    // The new group is pushed rather than attached. It is attached to its parent
                    // only when its closing tag pops it.
                    val group = q1.d_2(nameOrEmpty, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, pathData, 512)
                    builder.i.add(group)
                  }
                  "path" -> {
                    // A path without a pathData attribute throws immediately. Having the attribute
                    // but no string value leaves the default path data in place.
                    val pathArray = y3.a_2.k(resources, theme, attrs, r1.b_2.c)
                    parserState.b(pathArray.changingConfigurations)
                    if (!y3.a_2.h(parser, "pathData")) {
                      throw IllegalArgumentException("No path data available")
                    }
                    val pathName = pathArray.getString(0)
                    parserState.b(pathArray.changingConfigurations)
                    val nameOrEmpty = pathName ?: ""
                    val pathString = pathArray.getString(2)
                    parserState.b(pathArray.changingConfigurations)
                    if (pathString != null) {
                      pathData = i9.b_2.z(pathParser, pathString)
                    }
                    // fillColor and strokeColor are returned as c0_2 holders that can carry either
                    // a shader or a plain color.
                    val fillColor: c0_2 = y3.a_2.e(pathArray, parserState.a, theme, "fillColor", 1)
                    parserState.b(pathArray.changingConfigurations)
                    val fillAlpha = parserState.a(pathArray, "fillAlpha", 12, 1.0f)
                    val lineCapValue = y3.a_2.f(pathArray, parserState.a, "strokeLineCap", 8, -1)
                    parserState.b(pathArray.changingConfigurations)
                    // Only cap values 1 and 2 keep their value; -1 (missing) and anything else map
                    // to 0.
                    val strokeLineCap = when (lineCapValue) {
                      1 -> 1
                      2 -> 2
                      else -> 0
                    }
                    val lineJoinValue = y3.a_2.f(pathArray, parserState.a, "strokeLineJoin", 9, -1)
                    parserState.b(pathArray.changingConfigurations)
                    // Join values 0 and 1 keep their value and everything else maps to 2. Example:
                    // a missing strokeLineJoin reads as -1 and becomes 2.
                    val strokeLineJoin = if (lineJoinValue != 0) (if (lineJoinValue != 1) 2 else 1) else 0
                    val strokeMiterLimit = parserState.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                    val strokeColor: c0_2 = y3.a_2.e(pathArray, parserState.a, theme, "strokeColor", 3)
                    parserState.b(pathArray.changingConfigurations)
                    val strokeAlpha = parserState.a(pathArray, "strokeAlpha", 11, 1.0f)
                    val strokeWidth = parserState.a(pathArray, "strokeWidth", 4, 1.0f)
                    val trimPathEnd = parserState.a(pathArray, "trimPathEnd", 6, 1.0f)
                    val trimPathOffset = parserState.a(pathArray, "trimPathOffset", 7, 0.0f)
                    val trimPathStart = parserState.a(pathArray, "trimPathStart", 5, 0.0f)
                    val fillTypeValue = y3.a_2.f(pathArray, parserState.a, "fillType", 13, 0)
                    parserState.b(pathArray.changingConfigurations)
                    pathArray.recycle()
                    // A shader takes precedence over a plain color. When there is no shader and
                    // the color is 0, fill stays null and nothing is painted; stroke below follows
                    // the same rule.
                    val fillShader = fillColor.c as Shader?
                    val fill: l1.q_2? = if (fillShader != null || fillColor.b != 0) {
                      if (fillShader != null) l1.r_2(fillShader) else l1.v0_2(p0_2.c(fillColor.b))
                    } else {
                      null
                    }
                    val strokeShader = strokeColor.c as Shader?
                    val stroke: l1.q_2? = if (strokeShader != null || strokeColor.b != 0) {
                      if (strokeShader != null) l1.r_2(strokeShader) else l1.v0_2(p0_2.c(strokeColor.b))
                    } else {
                      null
                    }
                    // Any fillType other than 0 is treated as 1.
                    val fillType = if (fillTypeValue == 0) 0 else 1
                    // Builds the path node and attaches it to the top of the node stack, that is
                    // the innermost open group or clip group, without pushing anything.
                    if (builder.k) {
                      a.a_2.R("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                    }
                    (s_2.q(1, builder.i) as q1.d_2).j
                      .add(
                        k0_2(
                          nameOrEmpty, pathData, fillType, fill, fillAlpha, stroke, strokeAlpha, strokeWidth,
                          strokeLineCap, strokeLineJoin, strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset
                        )
                      )
                  }
                  "clip-path" -> {
                    // A clip-path becomes a group with identity transform (scale 1, no rotation or
                    // translation) whose path data is the clip shape. Siblings that follow it are
                    // nested inside it until the enclosing group closes.
                    val clipArray = y3.a_2.k(resources, theme, attrs, r1.b_2.d)
                    parserState.b(clipArray.changingConfigurations)
                    val clipName = clipArray.getString(0)
                    parserState.b(clipArray.changingConfigurations)
                    val nameOrEmpty = clipName ?: ""
                    val clipPathString = clipArray.getString(1)
                    parserState.b(clipArray.changingConfigurations)
                    if (clipPathString != null) {
                      pathData = i9.b_2.z(pathParser, clipPathString)
                    }
                    clipArray.recycle()
                    if (builder.k) {
                      a.a_2.R("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                    }
                    val group = q1.d_2(nameOrEmpty, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512)
                    builder.i.add(group)
                    // The enclosing closing group tag reads this counter to know how many extra
                    // groups to pop.
                    openClipPaths++
                  }
                }
              }
            }
            // Advances exactly once per pass, so every event reaches the checks above.
            xml.next()
          }
          // Stores the built vector together with the resource's configuration-change flags, not
          // those gathered in parserState.
          h2.b_2(builder.b(), changingConfigurations)
          } finally {
            // The parser is closed even when one of the exceptions above escapes the parse.
            xml.close()
          }
          // Only a successful parse is cached, because an exception skips this line.
          vectorCache.a.put(key, WeakReference(entry))
        }
        // Both branches close their group with q(false) before returning.
        painter = q1.b_2.c(entry.a, composerImpl)
        composerImpl.q(false)
      } else {
        composerImpl.T(-802884675)
        val theme = context.theme
        // The bitmap is decoded again only when the resource string, the id or the theme changes,
        // or when the remembered slot is still empty.
        val changed = composerImpl.f(string) or composerImpl.d(id)
        val invalid = composerImpl.f(theme) or changed
        var bitmap = composerImpl.I()
        if (invalid || bitmap === s0.m_2.a) {
          try {
            // Any drawable that is not a BitmapDrawable fails the cast. That failure, like any
            // other here, is rethrown wrapped with the resource string so the failing resource is
            // visible.
            val drawable = resources.getDrawable(id, null)
            bitmap = l1.h((drawable as BitmapDrawable).bitmap)
          } catch (e: Exception) {
            throw androidx.fragment.app.c0_2("Error attempting to load resource: $string", e)
          }
          // The decoded bitmap is stored in the composer slot so later recompositions reuse it.
          composerImpl.d0(bitmap)
        }
        painter = p1.a_2(bitmap as l1.h)
        composerImpl.q(false)
      }
      return painter
    }

    /**
     * Returns a new array two elements longer, with a at index and b at index + 1; the source
     * array is left unchanged. Example: [x, y, z] with index 1 gives [x, a, b, y, z]. index must
     * lie in 0..size, otherwise copyInto throws.
     */
    @JvmStatic
    fun insertPair(array: Array<Any?>, index: Int, a: Any?, b: Any?): Array<Any?> {
      // Create a new array with size two elements larger than the original
      val newArray = arrayOfNulls<Any?>(array.size + 2)
      array.copyInto(newArray, 0, 0, index) // Copy elements before the index
      array.copyInto(newArray, index + 2, index, array.size) // Copy elements after the index

      // Insert 'a' at the 'index' and 'b' at 'index + 1'
      newArray[index] = a
      newArray[index + 1] = b

      return newArray
    }

    /**
     * Returns a new array without the elements at index and index + 1. Example: [x, a, b, y] with
     * index 1 gives [x, y]. index + 2 must not exceed the size, otherwise copyInto throws.
     */
    @JvmStatic
    fun removeTwoAt(index: Int, array: Array<Any?>): Array<Any?> {
      val newArray = arrayOfNulls<Any?>(array.size - 2)
      array.copyInto(newArray, 0, 0, index) // Copy elements before the index
      array.copyInto(newArray, index, index + 2, array.size) // Copy elements after the two removed ones
      return newArray
    }

    /**
     * Same as removeTwoAt but drops a single element. Example: [x, y, z] with index 0 gives [y,
     * z].
     */
    @JvmStatic
    fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
      val newArray = arrayOfNulls<Any?>(array.size - 1)
      array.copyInto(newArray, 0, 0, index)
      array.copyInto(newArray, index, index + 1, array.size)
      return newArray
    }

    /**
     * Passing null clears the tag, so a lookup from this view continues to its ancestors.
     */
    @JvmStatic
    fun View.setViewTreeSavedStateRegistryOwner(owner: c6.f_2?) {
      setTag(c6.a_2.view_tree_saved_state_registry_owner, owner)
    }

    @JvmStatic
    fun Typeface?.applyFontVariations(variationSettings: q2.w_2, context: Context): Typeface? {
      // The typeface is returned unchanged below API 26, for a null typeface or for empty
      // settings. Otherwise a Paint held in e0_2.a is reused, created and stored on first use. The
      // settings are applied to it with the context's density, and its resulting typeface is
      // returned.
      return if (Build.VERSION.SDK_INT >= 26 && this != null && variationSettings.a.isNotEmpty()) {
        val pool = e0_2.a.get() as Paint?
        val paint = pool ?: Paint().also {
          e0_2.a.set(it)
        }

        paint.typeface = this
        val density: c3.d_2 = dg.a_2.c(context)
        d0_2.n(
          paint,
          eh.m_2.w(variationSettings.a, null, h1.d_2(1, density), 31)
        )
        paint.typeface
      } else {
        this
      }
    }

    /**
     * Accepts radix 2 through 36 inclusive. Example: 1 or 37 fails the require and throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun checkRadix(radix: Int) {
      require(radix in 2..36) {
        "radix $radix was not in valid range ${2..36}"
      }
    }

    /**
     * toIndex equal to size passes, since it is an exclusive end bound. Only a value above size
     * throws.
     */
    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
      if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
      }
    }

    /**
     * Wraps the throwable in an nf.l_2 so it can travel as a plain value.
     */
    @JvmStatic
    public fun failure(exception: Throwable): nf.l_2 = nf.l_2(exception)

    /**
     * Rethrows the stored throwable q when value is an nf.l_2 wrapper; any other value, including
     * null, returns normally.
     */
    @JvmStatic
    public fun throwIfFailure(value: Any?) {
      if (value is nf.l_2) throw value.q
    }

    /**
     * Equal chars match at once. With ignoreCase the uppercase forms are compared, and then the
     * lowercase of those uppercase forms, which catches characters whose uppercase forms differ
     * but whose lowercase forms agree. Example: 'a' and 'A' both uppercase to 'A'.
     */
    @JvmStatic
    fun Char.charsEqualIgnoreCase(other: Char, ignoreCase: Boolean): Boolean {
      if (this == other) return true
      if (!ignoreCase) return false
      val uppercaseChar: Char = this.uppercaseChar()
      val otherUppercaseChar: Char = other.uppercaseChar()
      return uppercaseChar == otherUppercaseChar || uppercaseChar.lowercaseChar() == otherUppercaseChar.lowercaseChar()
    }

    /**
     * Walks from this view up through parents that are Views and returns the first owner tag
     * found. The walk stops at a parent that is not a View, giving null if none was tagged.
     */
    @JvmStatic
    fun View.findViewTreeSavedStateRegistryOwner(): c6.f_2? {
      return generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(c6.a_2.view_tree_saved_state_registry_owner) as? c6.f_2 }
        .firstOrNull()
    }

    /**
     * Example: "HTTP/1.1 200 OK" has '1' at index 7, giving HTTP_1_1; the code is read from index
     * 9, the space at index 12 passes, and the reason is "OK". "ICY 200" sets the code start to 4
     * and has length 7, so the reason is "". "HTTP/1.1 200OK" throws because index 12 is not a
     * space.
     */
    @JvmStatic
    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): c0_2 {
      val code: Int
      val codeStartIndex: Int
      val protocol: v_2
      val reasonPhrase: String

      if (statusLine.startsWith("HTTP/1.")) {
        // "HTTP/1.0 200 OK" or "HTTP/1.1 200 OK"
        if (statusLine.length < 9 || statusLine[8] != ' ') {
          throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Only a minor version digit of 0 or 1 is accepted. Example: "HTTP/1.2 ..." gives 2 and
        // throws.
        when (statusLine[7] - '0') {
          0 -> protocol = v_2.HTTP_1_0
          1 -> protocol = v_2.HTTP_1_1
          else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
        codeStartIndex = 9
      } else if (statusLine.startsWith("ICY ")) {
        // "ICY 200 OK"
        protocol = v_2.HTTP_1_0
        codeStartIndex = 4
      } else {
        throw ProtocolException("Unexpected status line: $statusLine")
      }

      // Parse response code like "200". Always 3 digits.
      if (statusLine.length < codeStartIndex + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
      }
      try {
        code = statusLine.substring(codeStartIndex, codeStartIndex + 3).toInt()
      } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
      }

      // Parse an optional response message like "OK" in "200 OK"; it must be separated from the
      // code by a space.
      if (statusLine.length > codeStartIndex + 3) {
        if (statusLine[codeStartIndex + 3] != ' ') {
          throw ProtocolException("Unexpected status line: $statusLine")
        }
        reasonPhrase = statusLine.substring(codeStartIndex + 4)
      } else {
        reasonPhrase = ""
      }

      return c0_2(protocol, code, reasonPhrase)
    }

    /**
     * Creates a curve fit for the given time points and values.
     *
     * @param mode     fit mode; a single time point always uses mode 2
     * @param x_vals   time points
     * @param t_vals   values for each time point
     */
    @JvmStatic
    fun createInterpolator(mode: Int, x_vals: DoubleArray, t_vals: Array<DoubleArray>): ComposeUtils {
      // Exactly one time point always forces mode 2, whatever mode was requested.
      var mode = mode
      if (x_vals.size == 1) {
        mode = 2
      }
      when (mode) {
        0 -> return j3.h(x_vals, t_vals)
        // Mode 2 keeps only the first time point and its value row.
        2 -> {
          val ret = j3.c_2()
          ret.d = x_vals[0]
          ret.e = t_vals[0]
          return ret
        }
        else -> {
          // Every mode other than 0 and 2 takes this path. f is sized to the width of the first
          // value row, and the input arrays are stored as given, not copied, so later changes by
          // the caller show through.
          val ret = j3.g_2()
          val len = t_vals[0].size
          ret.f = DoubleArray(len)
          ret.d = x_vals
          ret.e = t_vals
          if (len > 2) {
            var last_x = 0.0
            for (i in x_vals.indices) {
              val next = t_vals[i][0]
              if (i > 0) {
                Math.hypot(next - last_x, next - last_x)
              }
              last_x = next
            }
          }
          return ret
        }
      }
    }

    /**
     * Lays out a paged course list inside a pull-to-refresh box. The list, a loading view or an
     * error message is chosen from the refresh load state, and the refresh indicator is drawn on
     * top.
     */
    @JvmStatic
    fun CoursesPullToRefresh(
      courses: androidx.paging.compose.e_2,
      onRefreshAll: s7.o_2,
      onRefresh: s7.p_2,
      modifier: e1.o_2,
      composer: s0.n_2,
      changed: Int
    ) {
      val composerImpl = composer as s0.q_2
      composerImpl.V(2102242011)
      var dirty: Int
      // Each parameter has a three-bit slot in changed. A slot is computed here only when the
      // caller left it 0: 4 (or its shifted equivalent) means changed and 2 means unchanged.
      if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.f(courses)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onRefreshAll)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(onRefresh)) 256 else 128)
      }
      val dirtyWithModifier = if ((changed and 0x1c00) == 0) dirty or (if (composerImpl.f(modifier)) 2048 else 1024) else dirty
      // 1170 is 2 + 16 + 128 + 1024, the unchanged marker in each of the four parameter slots.
      // Only when all four match and z() allows it is the whole body skipped.
      if ((dirtyWithModifier and 0x16db) == 1170 && composerImpl.z()) {
        composerImpl.N()
      } else {
        val isRefreshingState = ae.b_2.L(arrayOf<Any?>(), null, aa.b_2(3), composerImpl, 3080, 6) as z0_2<*>
        val refreshing = isRefreshingState.value as Boolean
        val pullRefresh = s7.g_2(courses, isRefreshingState, 0)
        val refreshThreshold = n0.a_2.a
        val refreshingOffset = n0.a_2.b
        // A zero or negative trigger distance could never be reached, so it is rejected before any
        // state is built.
        if (java.lang.Float.compare(refreshThreshold, 0f) <= 0) {
          throw IllegalArgumentException("The refresh trigger must be greater than zero!")
        }
        var scopeHolder = composerImpl.I()
        val empty: u0_2 = s0.m_2.a
        // The coroutine scope holder is created once, in the empty slot of the first composition,
        // and reused afterwards.
        if (scopeHolder === empty) {
          val scope = s0.r_2.z(composerImpl)
          val canceller = z_2(scope)
          composerImpl.d0(canceller)
          scopeHolder = canceller
        }
        val coroutineScope = (scopeHolder as z_2).q
        val onRefreshState = s0.r_2.P(pullRefresh, composerImpl)
        val thresholdPx = t_2()
        val refreshingOffsetPx = t_2()
        val density = composerImpl.k(o1_2.f) as c3.b_2
        // Both distances are converted to pixels through the current density before they feed the
        // refresh state.
        thresholdPx.q = density.v(refreshThreshold)
        refreshingOffsetPx.q = density.v(refreshingOffset)
        val scopeChanged = composerImpl.f(coroutineScope)
        var state = composerImpl.I()
        // The pull-refresh state is rebuilt only when the coroutine scope changes or on first
        // composition, so pull progress survives ordinary recompositions.
        if (scopeChanged || state === empty) {
          state = n0.m_2(coroutineScope, onRefreshState, refreshingOffsetPx.q, thresholdPx.q)
          composerImpl.d0(state)
        }
        val pullRefreshState = state as n0.m_2
        val invalid = composerImpl.h(pullRefreshState) or composerImpl.g(refreshing) or
          composerImpl.c(thresholdPx.q) or composerImpl.c(refreshingOffsetPx.q)
        var effect = composerImpl.I()
        // The effect object is rebuilt when the state, the refreshing flag or either pixel
        // distance changes, and is then passed to s0.r_2.f.
        if (invalid || effect === empty) {
          effect = n0.n_2(pullRefreshState, refreshing, thresholdPx, refreshingOffsetPx)
          composerImpl.d0(effect)
        }
        s0.r_2.f(effect as ag.a_2<*>, composerImpl)
        val loadStates = courses.d
        // Keyed on the current refresh load state, so a new refresh state re-runs the s7.g_2
        // callback built with mode 1.
        ae.b_2.L(arrayOf<Any?>((loadStates.value as v5.t_2).a), null, s7.g_2(courses, isRefreshingState, 1), composerImpl, 8, 6)
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val boxModifier = modifier.i(fillMaxSize)
        // Pull and release events from nested scrolling go to the state's onPull and onRelease
        // methods, and this wrapped modifier becomes the box's modifier.
        val onPull = d2.o_2(1, pullRefreshState, n0.m_2::class.java, "onPull", "onPull\$material_release(F)F", 0, 5)
        val onRelease = n0.i_2(2, 4, n0.m_2::class.java, pullRefreshState, "onRelease", "onRelease\$material_release(F)F")
        val pullModifier = androidx.compose.ui.input.nestedscroll.a_2.a(boxModifier, i7.t_2(onPull, onRelease, true), null)
        val measurePolicy: j0_2 = b0.q_2.e(e1.b_2.q, false)
        val compositeKeyHash = composerImpl.P
        val localMap: f1_2 = composerImpl.m()
        val materialized = e1.a_2.d(pullModifier, composerImpl)
        val nodeFactory: c2.i_2 = c2.j.b
        composerImpl.X()
        // When the composer is inserting (O set), a new layout node is created from the factory;
        // otherwise the existing node is reused. The measure policy, locals, key hash and modifier
        // are then set on it.
        if (composerImpl.O) {
          composerImpl.l(nodeFactory)
        } else {
          composerImpl.g0()
        }
        s0.r_2.T(c2.j.f, measurePolicy, composerImpl)
        s0.r_2.T(c2.j.e, localMap, composerImpl)
        val setCompositeKeyHash: c2.h = c2.j.g
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
          s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        s0.r_2.T(c2.j.d, materialized, composerImpl)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composerImpl.T(-1389187644)
        val refreshState: o0_2 = (loadStates.value as v5.t_2).a
        val isError = refreshState is l0_2
        val itemSnapshots = courses.c
        val indicatorState: s2_2<*>
        // An error before any item has loaded replaces the list with a full error message whose
        // retry action comes from s7.h.
        if (isError && (itemSnapshots.value as v5.k0_2).b() == 0) {
          // Nothing loaded yet: show the error with a retry action.
          composerImpl.T(-434160020)
          ErrorMessage(ga.f_2((refreshState as l0_2).b, null, 6), s7.h(courses, 0), null, composerImpl, 8)
          composerImpl.q(false)
          indicatorState = isRefreshingState
        } else {
          composerImpl.T(-433962395)
          composerImpl.T(-13999687)
          // An error with items already shown keeps the list visible and runs an effect built from
          // onRefresh and the error state, keyed on the current refresh state.
          if (isError && (itemSnapshots.value as v5.k0_2).b() > 0) {
            val currentRefresh: o0_2 = (loadStates.value as v5.t_2).a
            s0.r_2.d(s7.i_2(onRefresh, refreshState, null), currentRefresh, composerImpl)
          }
          composerImpl.q(false)
          // The loading view replaces the list only while the refresh state is m0 and the
          // refreshing flag is false. During a user refresh the list stays in place.
          if (refreshState is m0 && !(isRefreshingState.value as Boolean)) {
            composerImpl.T(-433721525)
            LoadingView(modifier.i(fillMaxSize), composerImpl, 0)
            composerImpl.q(false)
            indicatorState = isRefreshingState
          } else {
            composerImpl.T(-433596688)
            val listModifier = modifier.i(fillMaxSize)
            val spacing = 8f
            // The same 8-unit value pads all four sides and spaces the list items.
            val contentPadding = l1_2(spacing, spacing, spacing, spacing)
            val arrangement = b0.h(spacing)
            val content = l9.s_2(6, courses, onRefreshAll)
            indicatorState = isRefreshingState
            d_2.c(listModifier, null, contentPadding, false, arrangement, null, null, false, content, composerImpl, 24960)
            composerImpl.q(false)
          }
          composerImpl.q(false)
        }
        composerImpl.q(false)
        // Every branch sets indicatorState to the same refreshing state. The indicator is drawn
        // last, aligned within the box, so it overlaps the content.
        n0.g_2.a(indicatorState.value as Boolean, pullRefreshState, boxScope.a(e1.b_2.r), 0L, 0L, false, composerImpl, 64)
        composerImpl.q(true)
      }
      // When a restart scope exists, it gets a lambda that replays this call with the same
      // arguments on recomposition.
      val scope: k1_2? = composerImpl.s()
      if (scope != null) {
        scope.d = l9.r_2(courses, onRefreshAll, onRefresh, modifier, changed, 4)
      }
    }

    /**
     * Provides the s color read from the p0.o_2 local as the value of p0.v_2.a, then composes the
     * content built from modifier inside that provision.
     */
    @JvmStatic
    fun ProvideContentColor(modifier: e1.o_2, composer: s0.n_2, changed: Int) {
      val composerImpl = composer as s0.q_2
      composerImpl.V(-1019603275)
      val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
      // Only one slot is tracked: the mask 0xb isolates the modifier's bits, and 2 means
      // unchanged, allowing a skip.
      if ((dirty and 0xb) == 2 && composerImpl.z()) {
        composerImpl.N()
      } else {
        val localContentColor: a0_2 = p0.v_2.a
        val color = (composerImpl.k(p0.o_2.a) as p0.l_2).s
        s0.r_2.a(
          localContentColor.a(w_2(color)),
          a1.d_2.b(2070211445, p9.m_2(2, modifier), composerImpl),
          composerImpl,
          56
        )
      }
      val scope: k1_2? = composerImpl.s()
      if (scope != null) {
        scope.d = s7.e_2(changed, 1, modifier)
      }
    }

    /**
     * A column filling the whole space shows the message text resolved through the context,
     * followed by a button that calls onRetry. The modifier argument is not applied to the layout.
     */
    @JvmStatic
    fun ErrorMessage(message: ga.f_2, onRetry: s7.h, modifier: e1.o_2?, composer: s0.n_2, changed: Int) {
      val composerImpl = composer as s0.q_2
      composerImpl.V(2051902144)
      val defaultModifier = e1.l_2.a
      val horizontalAlignment = e1.b_2.D
      val verticalArrangement = b0.k_2.c
      val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
      val measurePolicy: y_2 = b0.w_2.a(verticalArrangement, horizontalAlignment, composerImpl, 54)
      val compositeKeyHash = composerImpl.P
      val localMap: f1_2 = composerImpl.m()
      val materialized = e1.a_2.d(fillMaxSize, composerImpl)
      val nodeFactory: c2.i_2 = c2.j.b
      composerImpl.X()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.g0()
      }
      s0.r_2.T(c2.j.f, measurePolicy, composerImpl)
      s0.r_2.T(c2.j.e, localMap, composerImpl)
      val setCompositeKeyHash: c2.h = c2.j.g
      if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
        s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
      }
      s0.r_2.T(c2.j.d, materialized, composerImpl)
      z2_2.b(
        eh.m_2.X(composerImpl.k(v0_2.b) as Context, message), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
        false, 0, 0, null, null, composerImpl, 0, 0, 131070
      )
      // changed shr 3 moves onRetry's slot bits into the first slot, so the button sees whether
      // its callback changed.
      d1_2.f(
        onRetry, null, false, null, null, null, null, null, null, s7.b_2.c, composerImpl,
        ((changed shr 3) and 0xe) or 0x30000000, 510
      )
      composerImpl.q(true)
      val scope: k1_2? = composerImpl.s()
      if (scope != null) {
        scope.d = s7.c_2(message, onRetry, defaultModifier, changed, 1)
      }
    }

    /**
     * Hosts a classic view created by q9.f_2(1), sized to fill the given modifier.
     */
    @JvmStatic
    fun LoadingView(modifier: e1.o_2, composer: s0.n_2, changed: Int) {
      val composerImpl = composer as s0.q_2
      composerImpl.V(-165959528)
      val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
      if ((dirty and 0xb) == 2 && composerImpl.z()) {
        composerImpl.N()
      } else {
        val viewModifier = modifier.i(androidx.compose.foundation.layout.c_2.c)
        androidx.compose.ui.viewinterop.a_2.b(q9.f_2(1), viewModifier, null, composerImpl, 6)
      }
      val scope: k1_2? = composerImpl.s()
      if (scope != null) {
        scope.d = s7.e_2(changed, 2, modifier)
      }
    }

    /**
     * Draws a 56-unit box holding a button that calls onRetry.
     */
    @JvmStatic
    fun RetryButton(onRetry: s7.h, modifier: e1.o_2?, composer: s0.n_2, changed: Int) {
      val composerImpl = composer as s0.q_2
      composerImpl.V(1478244846)
      // The modifier slot is forced to 0x30, so only onRetry's bits decide whether the body can be
      // skipped.
      val dirty = (if ((changed and 0xe) == 0) (if (composerImpl.h(onRetry)) 4 else 2) or changed else changed) or 0x30
      val usedModifier: e1.o_2?
      if ((dirty and 0x5b) == 18 && composerImpl.z()) {
        composerImpl.N()
        usedModifier = modifier
      } else {
        val defaultModifier = e1.l_2.a
        val sizeModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 56f)
        val measurePolicy: j0_2 = b0.q_2.e(e1.b_2.u, false)
        val compositeKeyHash = composerImpl.P
        val localMap: f1_2 = composerImpl.m()
        val materialized = e1.a_2.d(sizeModifier, composerImpl)
        val nodeFactory: c2.i_2 = c2.j.b
        composerImpl.X()
        if (composerImpl.O) {
          composerImpl.l(nodeFactory)
        } else {
          composerImpl.g0()
        }
        s0.r_2.T(c2.j.f, measurePolicy, composerImpl)
        s0.r_2.T(c2.j.e, localMap, composerImpl)
        val setCompositeKeyHash: c2.h = c2.j.g
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
          s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        s0.r_2.T(c2.j.d, materialized, composerImpl)
        d1_2.f(
          onRetry, null, false, null, null, null, null, null, null, s7.b_2.d, composerImpl,
          (dirty and 0xe) or 0x30000000, 510
        )
        composerImpl.q(true)
        // After a full composition the restart lambda gets the default modifier, not the caller's.
        usedModifier = defaultModifier
      }
      val scope: k1_2? = composerImpl.s()
      if (scope != null) {
        scope.d = s7.f_2(onRetry, usedModifier, changed, 0)
      }
    }

    /**
     * The modifier slot is forced to 6, so skipping depends only on z(). Otherwise a 56-unit box
     * is composed around x3.e_2.c.
     */
    @JvmStatic
    fun LoadingBox(modifier: e1.o_2?, composer: s0.n_2, changed: Int) {
      var currentModifier = modifier
      val composerImpl = composer as s0.q_2
      composerImpl.V(-957345386)
      if (((changed or 6) and 0xb) == 2 && composerImpl.z()) {
        composerImpl.N()
      } else {
        currentModifier = e1.l_2.a
        val sizeModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 56f)
        val measurePolicy: j0_2 = b0.q_2.e(e1.b_2.q, false)
        val compositeKeyHash = composerImpl.P
        val localMap: f1_2 = composerImpl.m()
        val materialized = e1.a_2.d(sizeModifier, composerImpl)
        val nodeFactory: c2.i_2 = c2.j.b
        composerImpl.X()
        if (composerImpl.O) {
          composerImpl.l(nodeFactory)
        } else {
          composerImpl.g0()
        }
        s0.r_2.T(c2.j.f, measurePolicy, composerImpl)
        s0.r_2.T(c2.j.e, localMap, composerImpl)
        val setCompositeKeyHash: c2.h = c2.j.g
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
          s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        s0.r_2.T(c2.j.d, materialized, composerImpl)
        x3.e_2.c(composerImpl, 0)
        composerImpl.q(true)
      }
      val scope: k1_2? = composerImpl.s()
      if (scope != null) {
        scope.d = s7.e_2(changed, 0, currentModifier)
      }
    }

    /**
     * Dispatches on the form state's subtype: z9.a_2 goes to d_2.d with the actions and enabled
     * flag, and z9.b_2 goes to dg.a_2.e with only the modifier and state.
     */
    @JvmStatic
    fun FormContent(
      modifier: e1.o_2,
      formUiState: cc.g_2,
      actions: z9.g_2,
      enabled: Boolean,
      composer: s0.n_2,
      changed: Int
    ) {
      val composerImpl = composer as s0.q_2
      composerImpl.V(848089291)
      var dirty: Int
      if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(formUiState)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(actions)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 2048 else 1024)
      }
      // 1170 again means all four parameter slots are unchanged.
      if ((dirty and 0x16db) == 1170 && composerImpl.z()) {
        composerImpl.N()
      } else if (formUiState is z9.a_2) {
        composerImpl.T(1065465153)
        // Forwards the caller's slot bits for modifier, actions and enabled, and sets 0x40 in the
        // form state's slot.
        d_2.d(modifier, formUiState, actions, enabled, composerImpl, (dirty and 0xe) or 0x40 or (dirty and 0x380) or (dirty and 0x1c00))
        composerImpl.q(false)
      } else {
        // Any other subtype closes its group before throwing, so the composer is not left with an
        // unbalanced group.
        if (formUiState !is z9.b_2) {
          composerImpl.T(1065462646)
          composerImpl.q(false)
          throw androidx.fragment.app.c0_2()
        }
        composerImpl.T(1065473304)
        dg.a_2.e(modifier, formUiState, composerImpl, (dirty and 0xe) or 0x40)
        composerImpl.q(false)
      }
      val scope: k1_2? = composerImpl.s()
      if (scope != null) {
        scope.d = z9.c_2(modifier, formUiState, actions, enabled, changed, 0)
      }
    }

    /** Adds a shadow layer; bit 4 of [defaultsMask] derives [clip] from the elevation. */
    @JvmStatic
    fun shadow(modifier: e1.o_2, elevation: Float, shape: t0_2, clip: Boolean, defaultsMask: Int): e1.o_2 {
      var clipValue = clip
      if ((defaultsMask and 4) != 0) {
        clipValue = java.lang.Float.compare(elevation, 0f) > 0
      }
      val shadowColor = f0_2.a
      return if (java.lang.Float.compare(elevation, 0f) > 0 || clipValue) {
        modifier.i(ShadowGraphicsLayerElement(elevation, shape, clipValue, shadowColor, shadowColor))
      } else {
        modifier
      }
    }

    /**
     * A full-width column holds one text field. Its text is the answer's a value, or "" when
     * answer is null, and its label slot shows label.
     */
    @JvmStatic
    fun AnswerOption(
      label: String,
      answer: g8.d_2?,
      onAnswer: ag.c_2<*, *>,
      modifier: e1.o_2,
      composer: s0.n_2,
      changed: Int
    ) {
      val composerImpl = composer as s0.q_2
      composerImpl.V(190291948)
      val defaultModifier = e1.l_2.a
      val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
      val measurePolicy: y_2 = b0.w_2.a(b0.k_2.b, e1.b_2.C, composerImpl, 0)
      val compositeKeyHash = composerImpl.P
      val localMap: f1_2 = composerImpl.m()
      val materialized = e1.a_2.d(fillMaxWidth, composerImpl)
      val nodeFactory: c2.i_2 = c2.j.b
      composerImpl.X()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.g0()
      }
      s0.r_2.T(c2.j.f, measurePolicy, composerImpl)
      s0.r_2.T(c2.j.e, localMap, composerImpl)
      val setCompositeKeyHash: c2.h = c2.j.g
      if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
        s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
      }
      s0.r_2.T(c2.j.d, materialized, composerImpl)
      val text = answer?.a ?: ""
      composerImpl.T(1399645872)
      // The change callback is rebuilt when the caller's bits for onAnswer leave room for a change
      // and the composer confirms one, or when the bits already report a change. Otherwise the
      // remembered wrapper around onAnswer is reused.
      val invalid = (((changed and 0x380) xor 0x180) > 256 && composerImpl.f(onAnswer)) || (changed and 0x180) == 256
      var onValueChange = composerImpl.I()
      if (invalid || onValueChange === s0.m_2.a) {
        onValueChange = ea.a_2(6, onAnswer)
        composerImpl.d0(onValueChange)
      }
      val callback = onValueChange as ag.c_2<*, *>
      composerImpl.q(false)
      r0_2.a(
        text, callback, fillMaxWidth, false, false, null, a1.d_2.b(1668333404, p9.m_2(0, label), composerImpl),
        null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
        composerImpl, 1573248, 0, 0
      )
      composerImpl.q(true)
      val scope: k1_2? = composerImpl.s()
      if (scope != null) {
        scope.d = l9.r_2(label, answer, onAnswer, defaultModifier, changed, 3)
      }
    }

    /**
     * Maps a course into a y9.a_2 display item. Null text fields become empty strings, and the
     * status and level pick resource ids through switch-map tables.
     */
    @JvmStatic
    suspend fun buildCourseItem(
      course: j8.g_2,
      activity: FragmentActivity,
      repository: xe.s_2,
      formatter: ha.a_2,
      isSelected: Boolean
    ): y9.a_2 {
      val title = course.v ?: ""
      val details = course.t?.let { kg.j.q0(it).toString() } ?: ""
      val subtitle = course.q ?: ""
      // A null status takes the same entry as table value 1. Any table value outside 1 to 7 throws
      // c0_2.
      val status = repository.B(course.w) as h8.b_2?
      val iconRes = when (if (status == null) -1 else u9.a_2.`$SwitchMap$h8$b_2`[status.ordinal]) {
        -1, 1 -> 2131230978
        2 -> 2131230976
        3 -> 2131230981
        4 -> 2131230979
        5 -> 2131230980
        6 -> 2131230982
        7 -> 2131230977
        else -> throw androidx.fragment.app.c0_2()
      }
      val level = course.u
      // The level works the same way: null shares value 1's entry, and anything outside 1 to 4
      // throws.
      val levelIndex = if (level == null) -1 else u9.a_2.`$SwitchMap$j8$i_2`[level.ordinal]
      val colorRes = when (levelIndex) {
        -1, 1 -> 2131100504
        2 -> 2131100502
        3 -> 2131100505
        4 -> 2131100503
        else -> throw androidx.fragment.app.c0_2()
      }
      val formatted = x3.e_2.R(course.r, formatter, activity)
      return y9.a_2(title, details, subtitle, iconRes, colorRes, formatted, course.s, isSelected)
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the view holder
     * receives an unattached view.
     */
    @JvmStatic
    fun createViewHolder(parent: ViewGroup): y9.b_2 {
      val view = LayoutInflater.from(parent.context).inflate(2131558491, parent, false)
      return y9.b_2(view)
    }

    /**
     * Returns a Handler on the given looper, using the asynchronous variant when it can be
     * reached.
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
      if (Build.VERSION.SDK_INT >= 28) {
        return d4.f_2.a(looper)
      }
      // Older platforms only expose the async constructor as a hidden API.
      try {
        // Asks for the hidden (Looper, Callback, boolean) constructor with async set to true and a
        // null callback.
        return Handler::class.java
          .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
          .newInstance(looper, null, true)
      } catch (e: IllegalAccessException) {
        // These three failures are logged, and the method falls back to a plain Handler whose
        // messages are not asynchronous.
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
      } catch (e: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
      } catch (e: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
      } catch (e: InvocationTargetException) {
        // An exception thrown inside the constructor is unwrapped. RuntimeException and Error
        // causes are rethrown as they are, and checked causes are wrapped in a RuntimeException.
        val cause = e.cause
        if (cause is RuntimeException) {
          throw cause
        }
        if (cause is Error) {
          throw cause
        }
        throw RuntimeException(cause)
      }
    }

    @JvmStatic
    fun getStatusColor(type: c8.a_2?, context: Context): Int {
      // A null type maps to index -1. Only table values 2 and 3 get their own color; every other
      // value uses the default resource.
      val index = if (type == null) -1 else t7.i_2.`$SwitchMap$c8$a_2`[type.ordinal]
      val colorRes = when (index) {
        2 -> 2131099713
        3 -> 2131099711
        else -> 2131099712
      }
      return w3.b_2.a(context, colorRes)
    }

    /**
     * Fetches or creates the r5.q_2 view model in the given store, using r5.q_2.c as factory and
     * n5.a_2.b as creation extras.
     */
    @JvmStatic
    fun obtainViewModel(store: e1_2): r5.q_2 {
      val factory: androidx.lifecycle.t0_2 = r5.q_2.c
      val extras = n5.a_2.b
      val provider = n5.g_2(store, factory, extras)
      val modelClass: bg.f_2 = x_2.a(r5.q_2::class.java)
      // The store key is the default-key prefix plus the class's canonical name. Local and
      // anonymous classes have none and are rejected before anything is created.
      val canonicalName = u1.c_2.p(modelClass)
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      return provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as r5.q_2
    }
  }

  /**
   * The open members below default to false, null or no-op, so a subclass overrides only the hooks
   * it uses.
   */
  open fun J(): Boolean = false

  open fun M() {}

  open fun P(button: FloatingActionButton?) {}

  open fun R(event: KeyEvent?): Boolean = false

  open fun S() {}

  open fun T(): Boolean = false

  open fun h0(callback: h0.t_2?): n.a_2? = null

  open fun n(): Boolean = false

  /**
   * The abstract members must all be implemented by every concrete subclass, including those
   * returned by createInterpolator. A, D, B, C and E take a position t; A and D return one Double,
   * while B, C and E take a caller-supplied array instead.
   */
  abstract fun A(t: Double): Double

  abstract fun B(t: Double, values: DoubleArray?)

  abstract fun C(t: Double, values: FloatArray?)

  abstract fun D(t: Double): Double

  abstract fun E(t: Double, values: DoubleArray?)

  abstract fun F(): Context

  abstract fun G(): DoubleArray

  abstract fun L()

  abstract fun N(value: Int)

  abstract fun O(typeface: Typeface?, flag: Boolean)

  abstract fun Q(keyCode: Int, event: KeyEvent?): Boolean

  abstract fun X(enabled: Boolean)

  abstract fun Y(enabled: Boolean)

  abstract fun a0(value: Int)

  abstract fun b0()

  abstract fun c0(menu: k.f_2?)

  abstract fun d0(enabled: Boolean)

  abstract fun e0(text: String?)

  abstract fun f0(text: CharSequence?)

  abstract fun o(): Boolean

  abstract fun t(enabled: Boolean)

  abstract fun y(): Int
}
