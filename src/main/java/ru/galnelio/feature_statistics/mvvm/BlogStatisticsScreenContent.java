/*
 * Composes the blog statistics screen body from two observed states and view model callbacks. Each
 * pass reads the toolbar and statistics values, builds or reuses method references to the view
 * model's onPostClicked and onBackClicked, and hands all four to StatisticsContent. When the
 * composer's Y check returns false, nothing is composed and b0 is called instead.
 */
package ru.galnelio.feature_statistics.mvvm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState;
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState;

public final class BlogStatisticsScreenContent implements Function2 {
   public final BlogStatisticsViewModel viewModel;
   public final State toolbarState;
   public final State statisticsState;

   /**
    * Both states are kept only as read-only State, although the constructor receives MutableState.
    */
   public BlogStatisticsScreenContent(BlogStatisticsViewModel viewModel, MutableState toolbarState, MutableState statisticsState) {
      this.viewModel = viewModel;
      this.toolbarState = toolbarState;
      this.statisticsState = statisticsState;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int $changed = (Integer) o1;
      GapComposer $composer = (GapComposer) (Composer) o;
      // The second argument is false only when the low two bits of $changed equal 2; for example
      // $changed 2 gives false, while 0 or 3 give true.
      if ($composer.Y($changed & 1, ($changed & 3) != 2)) {
         StatisticsToolbarState toolbarStateValue = (StatisticsToolbarState) this.toolbarState.getValue();
         // Reading the values during composition ties recomposition of this body to changes in
         // either state.
         StatisticsState statisticsStateValue = (StatisticsState) this.statisticsState.getValue();
         BlogStatisticsViewModel viewModel = this.viewModel;

         // Remembered reference to onPostClicked, recreated when the view model changes
         boolean postClickedInvalid = $composer.i(viewModel);
         Object postClicked = $composer.T();
         if (postClickedInvalid || postClicked == Composer.Companion.b) {
            // Arity 1 matches the single long parameter in the JVM signature onPostClicked(J)V, so
            // the reference can be cast to Function1 below.
            BlogStatisticsScreenKt$BlogStatisticsScreen$3$1$1 reference = new BlogStatisticsScreenKt$BlogStatisticsScreen$3$1$1(1,
                  viewModel, BlogStatisticsViewModel.class, "onPostClicked", "onPostClicked(J)V", 0);
            $composer.t0(reference);
            postClicked = reference;
         }
         Function1 onPostClicked = (Function1) (KFunction) postClicked;

         // Remembered reference to onBackClicked, recreated when the view model changes
         boolean backClickedInvalid = $composer.i(viewModel);
         Object backClicked = $composer.T();
         if (backClickedInvalid || backClicked == Composer.Companion.b) {
            // Arity 0 matches onBackClicked()V, which lets the stored reference be cast to
            // Function0 when it is passed on.
            BlogStatisticsScreenKt$BlogStatisticsScreen$3$2$1 reference = new BlogStatisticsScreenKt$BlogStatisticsScreen$3$2$1(0,
                  viewModel, BlogStatisticsViewModel.class, "onBackClicked", "onBackClicked()V", 0);
            $composer.t0(reference);
            backClicked = reference;
         }

         BlogStatisticsScreenKt.StatisticsContent(toolbarStateValue, statisticsStateValue, onPostClicked, (Function0) (KFunction) backClicked, $composer, 0);
      } else {
         $composer.b0();
      }
      return Unit.INSTANCE;
   }
}
