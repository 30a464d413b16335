/*
 * One class implements many stream, menu, insets and callback interfaces; the constructor fills
 * kind and target, and each method casts target to the single type it needs, so a method works
 * only on a holder built for it and a wrong target fails the cast. Stream methods read target as
 * an InputStream, menu and insets callbacks forward to the view or presenter in target, and
 * snapshot and removeRoute use the sets made by the int constructor. Only f and n look at kind.
 */
package app.versions;

import a6.f_2;

import android.graphics.Rect;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.l3_2;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.o3_2;
import androidx.appcompat.widget.x0_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.e1_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.c1_2;
import androidx.recyclerview.widget.i2_2;
import androidx.recyclerview.widget.j2_2;
import androidx.recyclerview.widget.k2_2;
import androidx.recyclerview.widget.p0_2;

import c7.l_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.h;

import i4.c2_2;
import i4.f2_2;

import j4.s_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import o.c0_2;
import o.i_2;
import o.k_2;
import o.v_2;

import wg.b0_2;

import app.notification.g_2;

import z6.p_2;
import z6.q_2;

public class TaggedHolder
    implements f_2, q_2, v_2, i_2, x0_2, p0_2,
               k2_2, s_2, l_2, i4.v_2,
               com.google.android.material.button.a_2, h
{
  public static volatile TaggedHolder instance;
  public final int kind;
  public final Object target;

  public TaggedHolder(int kind, Object target)
  {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kind 2 gets a g_2(7), 3 the LinkedHashSet that removeRoute expects, 17 and 18 an i2_2 with 0
   * or 1, and any other value a plain HashSet that snapshot reads.
   */
  public TaggedHolder(int i)
  {
    kind = i;
    switch (i) {
      default:
        target = new HashSet();
        return;

      case 2:
        target = new g_2(7);
        return;

      case 3:
        target = new LinkedHashSet();
        return;

      case 17:
        target = new i2_2(0);
        return;

      case 18:
        target = new i2_2(1);
        break;
    }
  }

  public TaggedHolder(com.bumptech.glide.g_2 config)
  {
    kind = 24;
    // Copies config.a first, so later changes to it do not reach this holder.
    target = Collections.unmodifiableMap(new HashMap(config.a));
  }

  public TaggedHolder(e1_2 store, androidx.lifecycle.c1_2 factory, n5.b_2 defaultCreationExtras)
  {
    kind = 11;
    bg.Intrinsics.checkNotNullParameter(store, "store");
    bg.Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
    n5.g_2 paramsholder = new n5.g_2(store, factory, defaultCreationExtras);
    target = paramsholder;
  }

  @Override
  public void a(k_2 menu, boolean flag)
  {
    // A c0_2 menu has c(false) called on P.k() before the presenter's callback u, if any, receives
    // the same arguments.
    if (menu instanceof c0_2)
    {
      c0_2 subMenu = (c0_2)menu;
      subMenu.P.k().c(false);
    }
    v_2 callback = ((m_2)target).u;
    if (callback != null)
    {
      callback.a(menu, flag);
    }
  }

  // Skips up to l bytes, falling back to single reads when skip makes no progress.
  @Override
  public long b(long l) throws IOException
  {
    long l1 = 0;
    // Negative counts skip nothing. Example: l = 10, skip returns 4 then 0; the stalled skip falls
    // back to one read counted as 1, leaving 5. At end of stream the method returns what was
    // skipped, l - l2.
    if (l < 0L)
      return 0L;
    long l2 = l;
    do
    {
      l1 = l2;
      if (l2 <= 0L)
        break;
      InputStream inputstream = (InputStream)target;
      l1 = inputstream.skip(l2);
      if (l1 <= 0L)
      {
        if (inputstream.read() != -1)
          l1 = 1L;
        else
          return l - l2;
      }
      l2 -= l1;
    } while (true);
    // l1 was set to the remaining count before the break, zero after a full skip, so a full skip
    // returns l.
    return l - l1;
  }

  @Override
  public void c(int i, Serializable serializable) {
    // Unlisted codes such as 9 log an empty label but still set the result code.
    String tag = "";
    switch (i) {
      case 1:
        tag = "RESULT_INSTALL_SUCCESS";
        break;
      case 2:
        tag = "RESULT_ALREADY_INSTALLED";
        break;
      case 3:
        tag = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 4:
        tag = "RESULT_NOT_WRITABLE";
        break;
      case 5:
        tag = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 6:
        tag = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 7:
        tag = "RESULT_IO_EXCEPTION";
        break;
      case 8:
        tag = "RESULT_PARSE_EXCEPTION";
        break;
      case 10:
        tag = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 11:
        tag = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
      default:
        break;
    }

    // Codes 6, 7 and 8 log as errors and need serializable to be a Throwable or null.
    if (i == 6 || i == 7 || i == 8) {
      Log.e("ProfileInstaller", tag, (Throwable)serializable);
    } else {
      Log.d("ProfileInstaller", tag);
    }

    ProfileInstallReceiver self = (ProfileInstallReceiver)target;
    self.setResultCode(i);
  }

  @Override
  public p_2 d(z6.v_2 factories)
  {
    // target must be a g_2, as built for kind 2.
    return new a7.a_2((g_2)target);
  }

  @Override
  public boolean e(View view)
  {
    DrawerLayout drawerLayout = (DrawerLayout)target;
    // Returns true, after calling d(view, true), only when o(view) holds and j(view) is not 2.
    if (DrawerLayout.o(view) && drawerLayout.j(view) != 2)
    {
      drawerLayout.d(view, true);
      return true;
    }
    return false;
  }

  @Override
  public j2_2 f()
  {
    switch (kind) {
      default:
        return (i2_2)target;
      case 17:
        return (i2_2)target;
    }
  }

  @Override
  public void g(int i, int j)
  {
    ((c1_2)target).l(i, j);
  }

  @Override
  public void h(int i, int j)
  {
    ((c1_2)target).j(i, j);
  }

  @Override
  public void i(int i)
  {
  }

  @Override
  public short j() throws IOException
  {
    InputStream inputStream = (InputStream)target;
    // Yields a value from 0 to 255; end of stream throws c7.k_2 instead of returning -1.
    int i = inputStream.read();
    if (i == -1)
      throw new c7.k_2();
    else
      return (short)i;
  }

  // Reads two bytes as a big-endian unsigned 16-bit value.
  @Override
  public int k() throws IOException
  {
    // Java evaluates the left call first, so the first byte is the high one: 0x01 then 0x02 gives
    // 258.
    return j() << 8 | j();
  }

  @Override
  public boolean l(k_2 menu)
  {
    m_2 presenter = (m_2)target;
    k_2 toolbarMenu = presenter.s;
    boolean isVisible = false;
    // The presenter's own menu s is declined; any other menu must be a c0_2, whose Q.q goes to
    // presenter.O before callback u decides the result, which is false when u is absent.
    if (menu == toolbarMenu)
    {
      return false;
    }
    else
    {
      presenter.O = ((c0_2)menu).Q.q;
      v_2 callback = presenter.u;
      if (callback != null)
        isVisible = callback.l(menu);
      return isVisible;
    }
  }

  @Override
  public boolean m(k_2 menu, MenuItem menuitem)
  {
    boolean handled;
    l3_2 actionMenuPresenter = (l3_2)((ActionMenuView)target).Q;
    if (actionMenuPresenter == null)
      handled = false;
    else
    {
      Toolbar toolbar = actionMenuPresenter.q;
      // The first q_2 returning true ends the search; the copy-on-write iterator walks a snapshot,
      // so listener changes during the loop do not affect it.
      Iterator iterator = ((CopyOnWriteArrayList) toolbar.W.s).iterator();
      boolean result = false;
      while (iterator.hasNext())
      {
        if (((i4.q_2)iterator.next()).b(menuitem))
        {
          result = true;
          break;
        }
      }
      if (!result)
      {
        // Only an item no listener handled reaches the toolbar's b0 listener.
        o3_2 clickListener = toolbar.b0;
        if (clickListener != null)
          result = clickListener.onMenuItemClick(menuitem);
      }
      handled = result;
    }
    return handled;
  }

  @Override
  public f2_2 n(View view, f2_2 windowInsetsCompat)
  {
    Object target = this.target;
    f2_2 wInsets;

    // Kind 25 is an AppBarLayout, 26 a CollapsingToolbarLayout, and any other kind a
    // ScrimInsetsFrameLayout.
    switch (kind) {
      case 25:
        AppBarLayout appBarLayout = (AppBarLayout)target;
        appBarLayout.getClass();
        WeakHashMap weakhashmap = i4.x0_2.a;
        // Insets are kept only when the view fits system windows; otherwise null is stored.
        if (appBarLayout.getFitsSystemWindows())
          wInsets = windowInsetsCompat;
        else
          wInsets = null;
        // Equal insets cause no new layout pass.
        if (!Objects.equals(appBarLayout.w, wInsets))
        {
          appBarLayout.w = wInsets;
          appBarLayout.setWillNotDraw(appBarLayout.L == null || appBarLayout.getTopInset() <= 0);
          appBarLayout.requestLayout();
        }
        return windowInsetsCompat;
      case 26:
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)target;
        collapsingToolbarLayout.getClass();
        WeakHashMap weakhashmap1 = i4.x0_2.a;
        if (collapsingToolbarLayout.getFitsSystemWindows())
          wInsets = windowInsetsCompat;
        else
          wInsets = null;
        if (!Objects.equals(collapsingToolbarLayout.Q, wInsets))
        {
          collapsingToolbarLayout.Q = wInsets;
          collapsingToolbarLayout.requestLayout();
        }
        return windowInsetsCompat.a.c();
      default:
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout)target;
        if (scrimInsetsFrameLayout.r == null)
          scrimInsetsFrameLayout.r = new Rect();
        Rect rect = scrimInsetsFrameLayout.r;
        int i = windowInsetsCompat.b();
        int j = windowInsetsCompat.d();
        int k = windowInsetsCompat.c();
        int l = windowInsetsCompat.a();
        // Rect.set takes left, top, right, bottom, so b, d, c and a fill those sides.
        rect.set(i, j, k, l);
        scrimInsetsFrameLayout.e(windowInsetsCompat);
        c2_2 impl = windowInsetsCompat.a;
        // Drawing is off when impl.k() equals z3.c_2.e or q is unset.
        scrimInsetsFrameLayout.setWillNotDraw(impl.k().equals(z3.c_2.e) || scrimInsetsFrameLayout.q == null);
        WeakHashMap weakhashmap2 = i4.x0_2.a;
        scrimInsetsFrameLayout.postInvalidateOnAnimation();
        return impl.c();
    }
  }

  @Override
  public void o()
  {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  // Reads up to byteCount bytes; fails only when nothing could be read at all.
  @Override
  public int p(int byteCount, byte[] buffer) throws IOException
  {
    // A byteCount of 0 returns 0 without reading. Example: byteCount 8 with reads of 5 then -1
    // returns 5; a first read of -1 throws c7.k_2.
    int offset = 0;
    int read = 0;
    for (; offset < byteCount; offset += read)
    {
      read = ((InputStream)target).read(buffer, offset, byteCount - offset);
      if (read == -1)
        break;
    }
    if (offset == 0 && read == -1)
      throw new c7.k_2();
    return offset;
  }

  @Override
  public void q(int i, int j)
  {
    ((c1_2)target).k(i, j);
  }

  @Override
  public void r(int i)
  {
  }

  @Override
  public void s(int i, int j, Object obj)
  {
    ((c1_2)target).a_3.d(i, j, obj);
  }

  @Override
  public void t(int i, float f)
  {
  }

  @Override
  public void u(k_2 menu)
  {
    i_2 listener = ((ActionMenuView)target).L;
    if (listener != null)
      listener.u(menu);
  }

  /**
   * Locks this holder; target must be the kind 3 LinkedHashSet.
   */
  public synchronized void removeRoute(b0_2 route) {
    bg.Intrinsics.checkNotNullParameter(route, "route");
    LinkedHashSet routes = (LinkedHashSet)target;
    routes.remove(route);
  }

  public a1_2 obtainViewModel(bg.f_2 modelClass) {
    String qualifiedName = u1.c_2.p(modelClass);
    // Local and anonymous classes have no qualified name; any other class is keyed as the fixed
    // prefix plus that name, so each class maps to one key.
    if (qualifiedName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
    return ((n5.g_2)target).o(modelClass, key);
  }

  /**
   * Locks the set only while wrapping it; the result is a read-only live view, not a copy, so
   * iterating it later takes no lock.
   */
  public Set snapshot() {
    HashSet unmodifiableSet = (HashSet)target;
    synchronized (unmodifiableSet) {
      return Collections.unmodifiableSet((HashSet)target);
    }
  }
}
