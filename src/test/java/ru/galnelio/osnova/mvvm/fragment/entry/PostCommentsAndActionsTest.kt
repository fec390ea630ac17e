package ru.galnelio.osnova.mvvm.fragment.entry

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views
import ru.galnelio.osnova.util.ComplaintReasons
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.listitem.comment.CommentListItem
import ru.galnelio.osnova.view.widget.fileitem.FileUploader
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.stub.api.ApiServer

/**
 * The post screen's comments and actions, from the app's start with the post opened from its link: a reply goes under its
 * comment, a comment's menu bookmarks it, a notification opens its post at the comment, a picked GIF and photo show in the
 * comment box and leave with the comment, the donate button shows for an author who takes donations, a report sends the
 * chosen reason, a post removed meanwhile shows the screen's error, a single image opens the gallery.
 *
 * Three controls have no size in their layouts yet (the comment footer's reply control, the comment box's GIF and image
 * buttons, the complaint dialog); for them the test calls what their tap calls.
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
    fun replyGoesUnderItsComment() = runBlocking {
        val bob = signUp("bob1", other("bob"))
        val post = publish(bob, listOf(text("Text of the post")))
        val first = bob.methodsV2.commentAdd(post, "First comment", "0", "[]", "").result!!.id
        signUp("ann1", app())
        val screen = openPost(StartSteps.launch(), bob, post)

        commentRow(screen, first)
        screen.listAdapter.items.filterIsInstance<CommentListItem>().single { it.commentId == first }.listener.onReplyClick(first)
        idle(5)
        assertTrue(views(screen.binding.commentCreateView).any { it.isShown && (it as? TextView)?.text == "bob1" })
        send(screen, "My reply")
        until { comments(bob, post).any { it.text == "My reply" } }
        val reply = comments(bob, post).single { it.text == "My reply" }
        assertEquals(first, reply.replyTo)
        until { screen.listAdapter.items.any { it is CommentListItem && it.commentId == reply.id } }
        assertEquals(first, screen.listAdapter.items.filterIsInstance<CommentListItem>().single { it.commentId == reply.id }.commentTree.parent?.comment?.commentId)
    }

    @Test
    fun commentMenuBookmarksTheComment() = runBlocking {
        val bob = signUp("bob2", other("bob"))
        val post = publish(bob, listOf(text("Text of the post")))
        val first = bob.methodsV2.commentAdd(post, "First comment", "0", "[]", "").result!!.id
        val ann = signUp("ann2", app())
        val screen = openPost(StartSteps.launch(), bob, post)

        tap(commentRow(screen, first).findViewById(R.id.time))
        val popup = shadowOf(app()).latestPopupWindow.contentView
        val bookmark = app().getString(R.string.entry_add_to_bookmarks)
        tap(views(popup).first { it.hasOnClickListeners() && texts(it).contains(bookmark) })
        until { runBlocking { ann.methodsV2.bookmarks("comments", 20, "").result?.items.orEmpty().any { it.comment?.id == first } } }
    }

    @Test
    fun notificationOpensThePostAtTheComment() = runBlocking {
        val carol = signUp("carol3", other("carol"))
        val ann = signUp("ann3", app())
        val post = publish(ann, (1..30).map { text("Paragraph $it of a long post") })
        val comment = carol.methodsV2.commentAdd(post, "Nice post", "0", "[]", "").result!!.id
        val main = StartSteps.launch()
        // The notification's row opens its link.
        val screen = open(main, ann.methodsV2.notifications("0", 0, false).result!!.single().url!!, post)
        until { screen.listAdapter.items.any { it is CommentListItem && it.commentId == comment } }
        val manager = screen.binding.list.layoutManager as LinearLayoutManager
        until { screen.listAdapter.items.indexOfFirst { it is CommentListItem && it.commentId == comment } in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition() }
    }

    @Test
    fun pickedGifAndPhotoShowInTheCommentBoxAndLeaveWithTheComment() = runBlocking {
        val bob = signUp("bob4", other("bob"))
        val post = publish(bob, (1..30).map { text("Paragraph $it") })
        val ann = signUp("ann4", app())
        ann.methodsV2.uploadFile(MultipartBody.Part.createFormData("file", "cats dancing.gif", image("gif").toRequestBody("image/gif".toMediaType())))
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        val input = screen.binding.commentCreateView.binding.input
        val attached = views(input).filterIsInstance<RecyclerView>().single { it.id == R.id.attachmentsRecyclerView }

        input.findViewById<View>(R.id.gifAttachImageView).performClick()
        val sheet = ComposeTaps.windows().last()
        fun gifCells() = ComposeTaps.nodes(sheet).filter { n -> SemanticsActions.OnLongClick in n.config && n.parent?.config?.any { it.key.name == "CollectionInfo" } == true }
        until { gifCells().isNotEmpty() }
        gifCells().first().config[SemanticsActions.OnClick].action!!()
        until { attached.isShown && attached.childCount == 1 }
        send(screen, "With a gif")
        until { items(attached).isEmpty() }
        assertTrue(comments(bob, post).single { it.text == "With a gif" }.media.toString().contains("uuid"))

        // The device's media store holds one photo; the picker lists it after the camera's tile.
        val photo = Uri.parse("content://media/external/images/media/1")
        ShadowContentResolver.registerProviderInternal("media", DeviceMedia().apply { attachInfo(app(), ProviderInfo().apply { authority = "media" }) })
        shadowOf(app().contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(image("png")) }
        shadowOf(app()).grantPermissions(*Permissions.neededPermissions)
        input.findViewById<View>(R.id.imageAttachImageView).performClick()
        idle(5)
        val picker = find<MediaPickerBottomSheetDialogFragment>(main)!!
        val grid = views(picker.dialog!!.window!!.decorView).filterIsInstance<RecyclerView>().first { it.adapter === picker.adapter }
        until { grid.findViewHolderForAdapterPosition(1) != null }
        tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        until { attached.isShown && attached.childCount == 1 && (items(attached).single() as FileListItem).fileData.state == FileUploader.State.FINISHED }
        send(screen, "With a photo")
        until { items(attached).isEmpty() }
        assertTrue(comments(bob, post).single { it.text == "With a photo" }.media.toString().contains("uuid"))
    }

    @Test
    fun donateButtonShowsForAnAuthorWhoTakesDonations() = runBlocking {
        val bob = signUp("bob5", other("bob"))
        bob.methodsV2.registerDonationPhoneNumber("+70000000005", false)
        bob.methodsV2.confirmDonationPhoneNumber(StartHost.server.mailbox("+70000000005"))
        val post = publish(bob, listOf(text("Text of the post")))
        signUp("ann5", app())
        val screen = openPost(StartSteps.launch(), bob, post)
        until { screen.binding.commentCreateView.findViewById<View>(R.id.donateImageView).isShown }
    }

    @Test
    fun reportSendsTheChosenReason() = runBlocking {
        val bob = signUp("bob6", other("bob"))
        val post = publish(bob, listOf(text("Text of the post")))
        signUp("ann6", app())
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        tap(views(screen.binding.list).first { it.id == R.id.menuButton })
        val report = app().getString(R.string.menu_report)
        tap(views(shadowOf(app()).latestPopupWindow.contentView).first { it.hasOnClickListeners() && texts(it).contains(report) })
        until { find<ComplaintDialog>(main)?.dialog?.isShowing == true }
        val window = find<ComplaintDialog>(main)!!.dialog!!.window!!.decorView
        assertTrue(texts(window).contains(app().getString(R.string.complaint_reason_insult)))
        window.findViewById<RadioGroup>(R.id.reasonsGroup).check(ComplaintReasons.INSULT.reasonId)
        window.findViewById<View>(R.id.confirmButton).performClick()
        until { complaints().any { it.contains("\"content_id\":$post") && it.contains("\"reason_id\":${ComplaintReasons.INSULT.reasonId}") } }
    }

    @Test
    fun postRemovedMeanwhileShowsTheErrorAndTheAppRuns() = runBlocking {
        val bob = signUp("bob7", other("bob"))
        val post = publish(bob, listOf(text("Soon removed")))
        signUp("ann7", app())
        val main = StartSteps.launch()
        val link = bob.methodsV2.content(post).result!!.url!!
        open(main, link, post)
        main.onBackPressedDispatcher.onBackPressed()
        bob.methodsV2.removePost(post)
        open(main, link, post)
        until { StartSteps.shownText(app().getString(R.string.error_loading_message)) != null }
    }

    @Test
    fun singleImageOpensTheGallery() = runBlocking {
        val bob = signUp("bob8", other("bob"))
        val red = Json.encodeToString(AndropovDto.serializer(), bob.methodsV2.uploadFile(
            MultipartBody.Part.createFormData("file", "red.png", image("png").toRequestBody("image/png".toMediaType()))).result!!.single())
        val post = publish(bob, listOf(text("A picture"), BlockDto("media", false, data = Json.parseToJsonElement("""{"items":[{"title":"Red","image":$red}]}"""))))
        signUp("ann8", app())
        val main = StartSteps.launch()
        val screen = openPost(main, bob, post)
        tap(views(screen.binding.list).filterIsInstance<PhotoView>().single())
        assertEquals(GalleryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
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

    /** An account with its own client and stored tokens; with the app's own storage it signs the app in. */
    private fun signUp(name: String, context: Context): API = runBlocking {
        val storage = SharedPreferenceStorage(context)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(context, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("$name@mail.example", "pw", name)
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(StartHost.server.mailbox("$name@mail.example")).data!!)
        api
    }

    private fun other(prefix: String) = object : ContextWrapper(app()) {
        override fun getSharedPreferences(name: String?, mode: Int) = super.getSharedPreferences("$prefix-$name", mode)
    }

    private suspend fun publish(api: API, blocks: List<BlockDto>): Int {
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "A post", userId = me, subsiteId = me, isAdult = false,
            entry = EditorPostRequestDto.PostDto(blocks))).result!!.post.id!!.toInt()
        api.methodsV2.publishPost(id.toLong())
        return id
    }

    private fun text(text: String) = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive(text)) })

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
        val field = views(input).first { it.javaClass.simpleName == "AndroidComposeView" }
        tap(field)
        until { field.onCreateInputConnection(EditorInfo()) != null }
        field.onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
        idle(5)
        tap(input.findViewById(R.id.sendButton))
    }

    private fun items(list: RecyclerView) = (list.adapter as ListAdapter).items

    private fun texts(view: View) = views(view).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun image(format: String): ByteArray {
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run { color = java.awt.Color.RED; fillRect(0, 0, 40, 30); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }
}
