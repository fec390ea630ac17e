package ru.galnelio.osnova.mvvm.fragment.entry

import android.content.ClipboardManager
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.graphics.Color as AndroidColor
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import ru.galnelio.core_common.view.snackbar.CustomSnackbar
import ru.galnelio.core_common.view.snackbar.CustomSnackbarContentLayout
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.items.SnackbarIconElement
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.features.DynamicColorsModule
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.DonatedReactionsFragment
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.model.DonatedReactionsFragmentParam
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartHost.otherDevice
import ru.galnelio.osnova.start.StartHost.picture
import ru.galnelio.osnova.start.StartHost.publish
import ru.galnelio.osnova.start.StartHost.signUp
import ru.galnelio.osnova.start.StartHost.textBlock
import ru.galnelio.osnova.start.StartHost.upload
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.shownText
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.tapText
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views
import ru.galnelio.osnova.util.ComplaintReasons
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.listitem.comment.CommentListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem
import ru.galnelio.osnova.view.widget.fileitem.FileUploader
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.media.VideoView
import ru.galnelio.osnova.view.widget.postMenu.Button
import ru.galnelio.stub.api.ApiServer

/**
 * The post screen, from the app's start with the post opened from its link, by a finger's taps: Reply opens the panel that names
 * the comment's author and puts the reply, with its arrow, under its comment, an adult post is covered until tapped, the toolbar's
 * avatar opens the blog, the bottom card shares and leads to the comments and the floating menu counts them, a comment's menu bookmarks it, a notification opens its post at the comment and pulses its row, the GIF sheet lists and
 * finds the GIFs and leads to Plus for one's own, a picked GIF and photo show in the comment box and leave with the comment, the
 * donate button shows for an author who takes donations, the post's donation reaction (held) and a comment's donations button (its
 * icon shown) open the donations list of the post or the comment, whose toolbar lies on top and whose back arrow goes back, the
 * report form opens at a usable width, cancels and sends the chosen reason, a post removed meanwhile shows the screen's error over the post and its button loads again, a single image opens the
 * gallery, a link's long press opens its actions (Copy copies it), a GIF comment keeps the screen running when tapped, the author's
 * name opens their profile with its posts, and the post actions' snackbar shows on the screen; a comment's Delete and Hide ask in a
 * warning dialog, whose Cancel closes it and whose confirm deletes the comment, or hides its author's comments; in a post of 50
 * comments a thread that starts collapsed opens from its menu, and a finger on a thread line collapses that thread. A row of an action
 * sheet marked not clickable takes no tap, the comments header's bell asks nothing while the comments load, and a snackbar's
 * picture icon not marked circle keeps its corners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PostCommentsAndActionsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()
        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    // The next test, whether it resets a new process's state or not, finds none of this one's left.
    @After fun end() { StartHost.stopMusicService(); StartSteps.newProcess() }

    @Test
    fun replyGoesUnderItsComment() = runBlocking<Unit> {
        val bob = signUp("bob1", otherDevice("bob"))
        val post = publish(bob, "A post", "Text of the post")
        val first = bob.methodsV2.commentAdd(post, "First comment", "0", "[]", "").result!!.id
        signUp("ann1")
        val screen = openPost(StartSteps.launch(), bob, post)

        commentRow(screen, first)
        // The panel over the comment box opens only for a reply, and names whom it answers.
        val panel = screen.binding.commentCreateView.binding.reply
        assertEquals(0, panel.height)
        tapText(app().getString(R.string.reply))
        val (top, box) = listOf(panel, screen.binding.commentCreateView.binding.input).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("$top ${panel.height} $box", panel.height > 0 && top + panel.height <= box && views(panel).filterIsInstance<TextView>().all { it.width > 0 })
        assertEquals(listOf(app().getString(R.string.comment_reply_to), "bob1"), texts(panel))
        send(screen, "My reply")
        until { comments(bob, post).any { it.text == "My reply" } }
        val reply = comments(bob, post).single { it.text == "My reply" }
        assertEquals(first, reply.replyTo)
        until { screen.listAdapter.items.any { it is CommentListItem && it.commentId == reply.id } }
        assertEquals(first, screen.listAdapter.items.filterIsInstance<CommentListItem>().single { it.commentId == reply.id }.commentTree.parent?.comment?.commentId)
        until { panel.height == 0 }
        // The reply's header shows its arrow.
        assertTrue(commentRow(screen, reply.id).findViewById<View>(R.id.replyIcon).let { it.isShown && it.height > 0 })
    }

    @Test
    fun anAdultPostIsCoveredUntilTappedAndTheToolbarsAvatarOpensTheBlog() = runBlocking<Unit> {
        val bob = signUp("bob16", otherDevice("bob"))
        val post = publish(bob, "Hot peppers", "Spicy", nsfw = true)
        signUp("ann16")
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        // The cover lies over the post, from the toolbar down to the comment box; a tap takes it away.
        val cover = screen.binding.blurContainer
        val (top, y, bottom) = listOf(screen.binding.list, cover, screen.binding.commentCreateView).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("$top $y ${cover.height} $bottom", cover.isShown && y == top && y + cover.height == bottom)
        tap(cover)
        assertTrue(!cover.isShown)
        tap(screen.binding.subsiteAvatar)
        val nav = find<MainFragment>(main)!!.navController
        assertEquals(R.id.subsiteFragment, nav.currentDestination!!.id)
        assertEquals(bob.methodsV2.subsiteMe().result!!.id, nav.currentBackStackEntry!!.arguments!!.getInt("subsiteId"))
    }

    @Test
    fun theBottomCardSharesAndLeadsToTheCommentsAndTheFloatingMenuCountsThem() = runBlocking<Unit> {
        val bob = signUp("bob17", otherDevice("bob"))
        val post = publish(bob, "A post", blocks = (1..30).map { textBlock("Paragraph $it of a long post") })
        val first = bob.methodsV2.commentAdd(post, "First comment", "0", "[]", "").result!!.id
        signUp("ann17")
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        val b = screen.binding
        // The card and the menu lie over the post, above the comment box; the menu counts the reactions and the comment.
        val box = IntArray(2).also(b.commentCreateView::getLocationInWindow)[1]
        for (v in listOf(b.bottomCard, b.floatingMenu)) {
            val y = IntArray(2).also(v::getLocationInWindow)[1]
            assertTrue("$y ${v.height} $box", v.isShown && v.height > 0 && y + v.height <= box)
        }
        assertEquals(listOf("0", "1"), ComposeTaps.nodes(b.floatingMenu).flatMap { ComposeTaps.texts(it) }.distinct())
        // Comments brings the comments into view; the post's foot, with the same actions, shows and the card slides away.
        tap(b.commentsButton)
        until { screen.listAdapter.items.indexOfFirst { it is CommentListItem && it.commentId == first }.let { b.list.findViewHolderForAdapterPosition(it)?.itemView?.isShown == true } && !b.bottomCard.isShown }
        // Back over the post it slides in again, and Share opens the share sheet.
        b.list.scrollToPosition(0)
        until { b.bottomCard.isShown && b.bottomCard.translationY == 0f }
        tap(b.shareButton)
        until { ComposeTaps.windows().flatMap { ComposeTaps.nodes(it) }.any { app().getString(R.string.sharebottomsheet_menu_copy) in ComposeTaps.texts(it) } }
    }

    @Test
    fun commentMenuBookmarksTheComment() = runBlocking<Unit> {
        val bob = signUp("bob2", otherDevice("bob"))
        val post = publish(bob, "A post", "Text of the post")
        val first = bob.methodsV2.commentAdd(post, "First comment", "0", "[]", "").result!!.id
        val ann = signUp("ann2")
        val screen = openPost(StartSteps.launch(), bob, post)

        tap(commentRow(screen, first).findViewById(R.id.time))
        val popup = shadowOf(app()).latestPopupWindow.contentView
        val bookmark = app().getString(R.string.entry_add_to_bookmarks)
        val row = views(popup).first { it.hasOnClickListeners() && texts(it).contains(bookmark) }
        // The row shows its word beside its icon.
        assertTrue(row.findViewById<View>(R.id.title).width > 0 && row.findViewById<View>(R.id.title).left >= row.findViewById<View>(R.id.icon).right)
        tap(row)
        until { runBlocking { ann.methodsV2.bookmarks("comments", 20, "").result?.items.orEmpty().any { it.comment?.id == first } } }
    }

    @Test
    fun notificationOpensThePostAtTheComment() = runBlocking<Unit> {
        val carol = signUp("carol3", otherDevice("carol"))
        val ann = signUp("ann3")
        val post = publish(ann, "A post", blocks = (1..30).map { textBlock("Paragraph $it of a long post") })
        val comment = carol.methodsV2.commentAdd(post, "Nice post", "0", "[]", "").result!!.id
        val main = StartSteps.launch()
        // The rows a frame draws wider than they are: the pulse that highlights a comment.
        val pulsed = mutableSetOf<Any?>()
        main.window.decorView.viewTreeObserver.addOnPreDrawListener {
            find<EntryFragment>(main)?.takeIf { it.view != null }?.let { s ->
                s.binding.list.children.filter { it.scaleX > 1f }.forEach { pulsed += s.listAdapter.items.getOrNull(s.binding.list.getChildAdapterPosition(it)) }
            }
            true
        }
        // The notification's row opens its link.
        val screen = open(main, ann.methodsV2.notifications("0", 0, false).result!!.single().url!!, post)
        until { screen.listAdapter.items.any { it is CommentListItem && it.commentId == comment } }
        val manager = screen.binding.list.layoutManager as LinearLayoutManager
        until { screen.listAdapter.items.indexOfFirst { it is CommentListItem && it.commentId == comment } in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition() }
        assertEquals(listOf(comment), pulsed.map { (it as? CommentListItem)?.commentId })
    }

    @Test
    fun gifSheetFindsGifsAndAPickedGifAndPhotoLeaveWithTheComment() = runBlocking<Unit> {
        val bob = signUp("bob4", otherDevice("bob"))
        val post = publish(bob, "A post", blocks = (1..30).map { textBlock("Paragraph $it") })
        val ann = signUp("ann4")
        for (name in listOf("cats dancing.gif", "cats sleeping.gif", "dog.gif")) upload(ann, name, "image/gif", picture("gif"))
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        val input = screen.binding.commentCreateView.binding.input
        val attached = views(input).filterIsInstance<RecyclerView>().single { it.id == R.id.attachmentsRecyclerView }

        // The GIF sheet's featured list asks for "cats", its search for what is typed; a tap on a GIF picks it.
        tap(input.findViewById(R.id.gifAttachImageView))
        val sheet = ComposeTaps.windows().last()
        until { gifCells(sheet).size == 2 }
        ComposeTaps.type(sheet, "dog")
        until { gifCells(sheet).size == 1 }
        // A cleared search brings the featured list back; then the search is made again.
        ComposeTaps.type(sheet, "")
        until { gifCells(sheet).size == 2 }
        ComposeTaps.type(sheet, "dog")
        until { gifCells(sheet).size == 1 }
        gifCells(sheet).single().config[SemanticsActions.OnClick].action!!()
        until { attached.isShown && attached.childCount == 1 }
        send(screen, "With a gif")
        until { items(attached).isEmpty() }
        assertTrue(comments(bob, post).single { it.text == "With a gif" }.media.toString().contains("uuid"))

        // The device's media store holds one photo; the picker lists it after the camera's tile.
        val photo = Uri.parse("content://media/external/images/media/1")
        ShadowContentResolver.registerProviderInternal("media", DeviceMedia().apply { attachInfo(app(), ProviderInfo().apply { authority = "media" }) })
        shadowOf(app().contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(picture("png")) }
        shadowOf(app()).grantPermissions(*Permissions.neededPermissions)
        tap(input.findViewById(R.id.imageAttachImageView))
        val picker = find<MediaPickerBottomSheetDialogFragment>(main)!!
        until { picker.adapter.itemCount == 2 }
        val grid = views(picker.dialog!!.window!!.decorView).filterIsInstance<RecyclerView>().first { it.adapter === picker.adapter }
        until { grid.findViewHolderForAdapterPosition(1) != null }
        tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        until { attached.isShown && attached.childCount == 1 && (items(attached).single() as FileListItem).fileData.state == FileUploader.State.FINISHED }
        send(screen, "With a photo")
        until { items(attached).isEmpty() }
        assertTrue(comments(bob, post).single { it.text == "With a photo" }.media.toString().contains("uuid"))

        // Own GIFs need Plus: unpaid, the GIF sheet's banner opens the Plus screen.
        tap(input.findViewById(R.id.gifAttachImageView))
        val again = ComposeTaps.windows().last()
        fun plusButton() = ComposeTaps.nodes(again).filter { SemanticsProperties.Text in it.config && SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config }
        until { plusButton().size == 1 }
        plusButton().single().config[SemanticsActions.OnClick].action!!()
        idle(20)
        val nav = find<MainFragment>(main)!!.navController
        assertEquals(R.id.plusFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        idle(10)
    }

    @Test
    fun donateButtonShowsForAnAuthorWhoTakesDonations() = runBlocking<Unit> {
        val bob = signUp("bob5", otherDevice("bob"))
        bob.methodsV2.registerDonationPhoneNumber("+70000000005", false)
        bob.methodsV2.confirmDonationPhoneNumber(StartHost.server.mailbox("+70000000005"))
        val post = publish(bob, "A post", "Text of the post")
        signUp("ann5")
        val screen = openPost(StartSteps.launch(), bob, post)
        until { screen.binding.commentCreateView.findViewById<View>(R.id.donateImageView).isShown }
    }

    @Test
    fun thePostsDonationReactionAndACommentsDonationsButtonOpenTheirDonations() = runBlocking<Unit> {
        val bob = signUp("bob15", otherDevice("bob"))
        val post = publish(bob, "A post", "Text of the post")
        val first = bob.methodsV2.commentAdd(post, "First comment", "0", "[]", "").result!!.id
        StartHost.server.countDonation(post, 100)
        signUp("ann15")
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        val nav = find<MainFragment>(main)!!.navController
        fun donations() = nav.currentBackStackEntry!!.arguments!!.getParcelable<DonatedReactionsFragmentParam>("param")
        val empty = app().getString(R.string.donated_screen_empty)

        // A long press on the post's donation reaction, under the post.
        val bottom = screen.listAdapter.items.indexOfFirst { it is EntryBottomListItem }
        fun reactions() = screen.binding.list.findViewHolderForAdapterPosition(bottom)?.itemView?.findViewById<View>(R.id.reactions)?.takeIf { it.isShown }
        repeat(30) { if (reactions() == null) { screen.binding.list.scrollBy(0, 300); idle(2) } }
        val donated = ComposeTaps.nodes(reactions()!!).single { SemanticsActions.OnLongClick in it.config }.boundsInWindow
        StartSteps.longPress(main.window.decorView, donated.center.x, donated.center.y)
        until { nav.currentDestination!!.id == R.id.donatedReactionsFragment && shownText(empty) != null }
        assertEquals(DonatedReactionsFragmentParam(post.toLong(), DonatedReactionsFragmentParam.Type.POST), donations())

        // The donations list's toolbar lies on top, its title above the list's empty text; its back arrow goes back to the post.
        val title = listOf(shownText(app().getString(R.string.donated_screen_title))!!, shownText(empty)!!).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("$title", title[0] in 0 until title[1])
        tap(find<DonatedReactionsFragment>(main)!!.requireView().findViewById<ViewGroup>(R.id.toolbar).getChildAt(0))
        until { find<EntryFragment>(main)?.isResumed == true }

        // The donations button in a comment's footer shows its icon, a finger's size.
        val button = commentRow(find<EntryFragment>(main)!!, first).findViewById<Button>(R.id.button)
        assertTrue(button.getView<ImageView>().drawable != null && button.height >= 32 * app().resources.displayMetrics.density)
        tap(button)
        until { nav.currentDestination!!.id == R.id.donatedReactionsFragment && shownText(empty) != null }
        assertEquals(DonatedReactionsFragmentParam(first, DonatedReactionsFragmentParam.Type.COMMENT), donations())
    }

    @Test
    fun reportFormOpensUsableCancelsAndSendsTheChosenReason() = runBlocking<Unit> {
        val bob = signUp("bob6", otherDevice("bob"))
        val post = publish(bob, "A post", "Text of the post")
        signUp("ann6")
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        fun openForm(): View {
            tap(views(screen.binding.list).first { it.id == R.id.menuButton })
            val report = app().getString(R.string.menu_report)
            tap(views(shadowOf(app()).latestPopupWindow.contentView).first { it.hasOnClickListeners() && texts(it).contains(report) })
            until { find<ComplaintDialog>(main)?.dialog?.isShowing == true }
            return find<ComplaintDialog>(main)!!.dialog!!.window!!.decorView
                .also { assertTrue(it.width >= 280 * app().resources.displayMetrics.density) }
        }
        tap(openForm().findViewById(R.id.cancelButton))
        assertEquals(1, ComposeTaps.windows().size)

        val window = openForm()
        assertTrue(texts(window).contains(app().getString(R.string.complaint_reason_insult)))
        assertEquals(app().getString(R.string.action_complain), window.findViewById<TextView>(R.id.confirmButtonText).text)
        tap(window.findViewById(ComplaintReasons.INSULT.reasonId))
        tap(window.findViewById(R.id.confirmButton))
        until { complaints().any { it.contains("\"content_id\":$post") && it.contains("\"reason_id\":${ComplaintReasons.INSULT.reasonId}") } }
        until { shownText(app().getString(R.string.complaint_message)) != null }
    }

    @Test
    fun postRemovedMeanwhileShowsTheErrorAndTheAppRuns() = runBlocking<Unit> {
        val bob = signUp("bob7", otherDevice("bob"))
        val post = publish(bob, "A post", "Soon removed")
        signUp("ann7")
        val main = StartSteps.launch()
        val link = bob.methodsV2.content(post).result!!.url!!
        open(main, link, post)
        main.onBackPressedDispatcher.onBackPressed()
        bob.methodsV2.removePost(post)
        val screen = open(main, link, post)
        until { shownText(app().getString(R.string.error_loading_message)) != null }
        // The error lies over the post, between the toolbar and the comment box; its button loads the post again.
        val retry = shownText(app().getString(R.string.tap_to_reload))!!
        val (top, y, bottom) = listOf(screen.binding.list, retry, screen.binding.commentCreateView).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("$top $y $bottom", y >= top && y + retry.height <= bottom)
        var loads = 0
        screen.model.stateLiveData.observeForever { loads++ }
        tap(retry)
        until { loads > 1 && shownText(app().getString(R.string.error_loading_message)) != null }
    }

    @Test
    fun singleImageOpensTheGallery() = runBlocking<Unit> {
        val bob = signUp("bob8", otherDevice("bob"))
        val red = upload(bob, "red.png", "image/png", picture("png"))
        val post = publish(bob, "A post", blocks = listOf(textBlock("A picture"), BlockDto("media", false, data = Json.parseToJsonElement("""{"items":[{"title":"Red","image":$red}]}"""))))
        signUp("ann8")
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        tap(views(screen.binding.list).filterIsInstance<PhotoView>().single())
        assertEquals(GalleryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLinksLongPressOpensItsActionsWhoseCopyCopiesIt() = runBlocking<Unit> {
        val bob = signUp("bob9", otherDevice("bob"))
        val post = publish(bob, "A post", "<p><a href=\"https://example.org/page\">The site</a> is worth a look</p>")
        signUp("ann9")
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        val text = views(screen.binding.list).filterIsInstance<TextView>().first { it.text.startsWith("The site") }
        val link = (text.text as Spanned).let { it.getSpanEnd(it.getSpans(0, it.length, ClickableSpan::class.java).single()) }
        // Where the link lies, as the text's layout places its letters.
        val x = (0 until text.width).first { text.layout.getOffsetForHorizontal(0, it.toFloat()) < link }
        StartSteps.longPress(text, text.totalPaddingLeft + x + 1f, text.totalPaddingTop + text.layout.getLineBottom(0) / 2f)
        assertTrue(StartSteps.shownTexts().containsAll(listOf("https://example.org/page", app().getString(R.string.commonActionCopy))))
        tapText(app().getString(R.string.commonActionCopy))
        assertEquals("https://example.org/page", main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(1, ComposeTaps.windows().size)
    }

    @Test
    fun aGifCommentShowsAndTheScreenKeepsRunningWhenItIsTapped() = runBlocking<Unit> {
        val bob = signUp("bob10", otherDevice("bob"))
        val post = publish(bob, "A post", "With a GIF")
        val gif = upload(bob, "cat.gif", "image/gif", picture("gif"))
        bob.methodsV2.commentAdd(post, "First comment", "0", "[$gif]", "")
        signUp("ann10")
        val screen = openPost(StartSteps.launch(), bob, post)
        fun gif() = views(screen.binding.list).filterIsInstance<VideoView>().firstOrNull { it.isShown }
        repeat(10) { if (gif() == null) { screen.binding.list.scrollBy(0, 400); idle(2) } }
        tap(gif()!!.binding.container)
        idle(20)
        assertTrue(screen.isResumed && gif()!!.binding.media.height > 0)
    }

    @Test
    fun theAuthorsNameOpensTheirProfileWithItsPostsUnderItsHeader() = runBlocking<Unit> {
        val bob = signUp("bob11", otherDevice("bob"))
        val post = publish(bob, "A post", "On the profile")
        signUp("ann11")
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        tap(views(screen.binding.list).first { it.id == R.id.authorName && it.isShown })
        val nav = find<MainFragment>(main)!!.navController
        assertEquals(R.id.subsiteFragment, nav.currentDestination!!.id)
        assertEquals(bob.methodsV2.subsiteMe().result!!.id, nav.currentBackStackEntry!!.arguments!!.getInt("subsiteId"))
        val profile = find<SubsiteFragment>(main)!!
        fun title() = views(profile.binding.viewPager).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "A post" }
        until { title() != null }
        val (header, row) = listOf(profile.binding.appBar, title()!!).map { IntArray(2).also(it::getLocationOnScreen)[1] }
        assertTrue("$header ${profile.binding.appBar.height} $row", row >= header + profile.binding.appBar.height && row < main.window.decorView.height)
        assertTrue("${profile.binding.mockBlog.root.isVisible} ${profile.binding.toolbarOverlay.height} ${profile.binding.toolbar.height}", !profile.binding.mockBlog.root.isVisible && profile.binding.toolbarOverlay.height <= profile.binding.toolbar.height)
    }

    @Test
    fun thePostActionsSnackbarShowsOnTheScreen() = runBlocking<Unit> {
        val bob = signUp("bob12", otherDevice("bob"))
        val post = publish(bob, "First")
        signUp("ann12")
        val main = StartSteps.launch()
        openPost(main, bob, post).model.dismissSourceSheet()
        idle(10)
        assertTrue(views(main.window.decorView).any { it is CustomSnackbarContentLayout })
    }

    @Test
    fun subscribeInThePostsHeaderSubscribesToItsAuthor() = runBlocking<Unit> {
        val bob = signUp("bob13", otherDevice("bob"))
        val post = publish(bob, "A post")
        val ann = signUp("ann13")
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        tap(views(screen.binding.list).first { it.id == R.id.subscribeButton && it.isShown })
        val author = bob.methodsV2.subsiteMe().result!!.id
        until { runBlocking { ann.methodsV2.subsite(author).result!!.isSubscribed } == true }
        assertTrue(screen.isResumed)
    }

    @Test
    fun deleteAndHideInACommentsMenuAskFirstAndDoItOnConfirm() = runBlocking<Unit> {
        val bob = signUp("bob14", otherDevice("bob"))
        val ann = signUp("ann14")
        val post = publish(ann, "My post", "Text of the post")
        val first = bob.methodsV2.commentAdd(post, "First comment", "0", "[]", "").result!!.id
        val second = bob.methodsV2.commentAdd(post, "Second comment", "0", "[]", "").result!!.id
        val main = StartSteps.launch()
        val screen = openPost(main, ann, post)
        // The comment's menu item opens its warning dialog.
        fun ask(comment: Long, item: Int): View {
            tap(commentRow(screen, comment).findViewById(R.id.time))
            val text = app().getString(item)
            tap(views(shadowOf(app()).latestPopupWindow.contentView).first { it.hasOnClickListeners() && texts(it).contains(text) })
            until { find<WarningDialog>(main)?.dialog?.isShowing == true }
            return find<WarningDialog>(main)!!.dialog!!.window!!.decorView
        }
        tap(ask(first, R.string.comment_delete).findViewById(R.id.negativeTextButton))
        assertEquals(1, ComposeTaps.windows().size)
        tap(ask(first, R.string.comment_delete).findViewById(R.id.positiveTextButton))
        until { comments(ann, post).single { it.id == first }.isRemoved }

        tap(ask(second, R.string.entries_hide).findViewById(R.id.positiveTextButton))
        val author = bob.methodsV2.subsiteMe().result!!.id
        until { runBlocking { ann.methodsV2.subsite(author).result!!.isMuted } }
        until { screen.listAdapter.items.none { it is CommentListItem && it.commentId == second } }
    }

    @Test
    fun aCollapsedThreadOfABigPostOpensAndAThreadLineCollapsesIt() = runBlocking<Unit> {
        val bob = signUp("bob18", otherDevice("bob"))
        val post = publish(bob, "A post", "Text of the post")
        val root = bob.methodsV2.commentAdd(post, "Root", "0", "[]", "").result!!.id
        val answer = bob.methodsV2.commentAdd(post, "Answer", "$root", "[]", "").result!!.id
        val reply = bob.methodsV2.commentAdd(post, "Reply", "$answer", "[]", "").result!!.id
        repeat(47) { bob.methodsV2.commentAdd(post, "Comment $it", "0", "[]", "") }
        signUp("ann18")
        val screen = openPost(StartSteps.launch(), bob, post)
        fun shown(id: Long) = screen.listAdapter.items.any { it is CommentListItem && it.commentId == id }

        // Of 50 comments, the answer's thread starts collapsed; its menu's "show the thread" opens it.
        assertTrue(shown(answer) && !shown(reply))
        tap(commentRow(screen, answer).findViewById(R.id.time))
        tapText(app().getString(R.string.comments_show_branch))
        until { shown(reply) }
        // A finger on the reply's second line, the answer's thread, collapses that thread.
        tap(commentRow(screen, reply).findViewById<ViewGroup>(R.id.branchLineContainer).getChildAt(1))
        until { shown(answer) && !shown(reply) }
    }

    @Test
    fun aRowOfAnActionSheetMarkedNotClickableTakesNoTap() {
        var tapped = false
        val item = ActionTextListItem(ActionTextListItem.Data(text = "https://example.org/page", clickable = false, onClick = { tapped = true }))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val row = item.createViewHolder(FrameLayout(activity)).also(item::onBind).itemView
        activity.setContentView(row)
        tap(row)
        assertFalse(tapped)
    }

    @Test
    fun theCommentsHeadersBellAsksNothingWhileTheCommentsLoadAndSubscribesOnceLoaded() {
        val asked = mutableListOf<Boolean>()
        val listener = object : CommentsStartListItem.Listener {
            override fun subscribedThread(subscribe: Boolean) { asked += subscribe }
            override fun onSortClick(point: Point) = Unit
        }
        val colors = DynamicColorsModule().provideDynamicResources(SdkModule.provideJson(), SharedPreferenceStorage(app()), CoroutineScope(Dispatchers.IO)).apply { initialize() }
        val loading = CommentsStartListItem(CommentsStartListItem.Data(0, 0, false, true), colors, listener)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val holder = loading.createViewHolder(FrameLayout(activity)).also(loading::onBind)
        activity.setContentView(holder.itemView)
        tap(holder.binding.subscribeButton)
        assertEquals(emptyList<Boolean>(), asked)
        // The comments come: the same header, rebound with what changed.
        val loaded = CommentsStartListItem(CommentsStartListItem.Data(3, 0, false, false), colors, listener)
        loaded.handlePayloads(holder, loading.getChangePayloads(loaded))
        tap(holder.binding.subscribeButton)
        assertEquals(listOf(true), asked)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSnackbarsPictureIconNotMarkedCircleKeepsItsCorners() {
        val file = java.io.File(app().cacheDir, "icon.png").apply { writeBytes(picture("png")) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val icon = SnackbarIconElement(SnackbarIconElement.Data.UrlIcon("file://${file.path}", isCircle = false, size = 30))
        val bar = CustomSnackbar.make(activity.findViewById(android.R.id.content), CustomSnackbarDuration.Long, listOf(icon)).apply { show() }
        until { views(bar.view).filterIsInstance<ImageView>().single().drawable is BitmapDrawable }
        val shown = (views(bar.view).filterIsInstance<ImageView>().single().drawable as BitmapDrawable).bitmap
        assertEquals(255, AndroidColor.alpha(shown.getPixel(0, 0)))
    }

    /** The device's media store, as the media picker reads it: one photo in one folder. */
    class DeviceMedia : android.content.ContentProvider() {
        private val columns = mapOf("_id" to 1L, "mime_type" to "image/png", "bucket_id" to 7L, "bucket_display_name" to "Camera", "_display_name" to "photo.png")
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection ?: columns.keys.toTypedArray()).apply { addRow((projection ?: columns.keys.toTypedArray()).map { columns[it] }) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun app() = RuntimeEnvironment.getApplication()

    // The complaints the stand-in server received, as JSON.
    private fun complaints(): List<String> {
        val state = ApiServer::class.java.getDeclaredField("s").apply { isAccessible = true }.get(StartHost.server)
        return (state.javaClass.getDeclaredField("complaints").apply { isAccessible = true }.get(state) as List<*>).map { it.toString() }
    }

    private fun comments(api: API, post: Int) = runBlocking { api.methodsV2.comments(post, null).result!!.items }

    // The post's link opens in Main, as a link or a notification opens it: Android hands it to the running Main.
    private fun open(main: Main, link: String, post: Int): EntryFragment {
        until(900) { find<HomeChildFragment>(main)?.isResumed == true }
        Main.startMainWithLink(app(), link, false)
        main.handleIntent(shadowOf(app()).nextStartedActivity)
        until { find<EntryFragment>(main)?.let { it.view != null && it.model.entryId == post } == true }
        idle(10)
        return find<EntryFragment>(main)!!
    }

    private fun openPost(main: Main, api: API, post: Int) = open(main, runBlocking { api.methodsV2.content(post).result!!.url!! }, post)

    // The comment's row, scrolled into view.
    private fun commentRow(screen: EntryFragment, comment: Long): View {
        fun row() = screen.listAdapter.items.indexOfFirst { it is CommentListItem && it.commentId == comment }
            .let { screen.binding.list.findViewHolderForAdapterPosition(it)?.itemView }?.takeIf { it.isShown && it.bottom <= screen.binding.list.height }
        repeat(30) { if (row() == null) { screen.binding.list.scrollBy(0, 300); idle(2) } }
        return row()!!
    }

    private fun send(screen: EntryFragment, text: String) {
        val input = screen.binding.commentCreateView.binding.input
        StartSteps.typeIn(views(input).first { it.javaClass.simpleName == "AndroidComposeView" }, text)
        tap(input.findViewById(R.id.sendButton))
    }

    private fun items(list: RecyclerView) = (list.adapter as ListAdapter).items

    private fun texts(view: View) = views(view).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    // The GIF grid's cells: a tap picks, a long tap offers the GIF's options.
    private fun gifCells(root: View) = ComposeTaps.nodes(root).filter { n ->
        SemanticsActions.OnLongClick in n.config && n.parent?.config?.any { it.key.name == "CollectionInfo" } == true
    }
}
