/*
 * Binds a list of recorded audio files to rows that can play a recording and open a popup of
 * per-item actions. One MediaPlayer reference, the row position last started, and one main-thread
 * Handler with its repeating Runnable are shared across every row. Play, pause, completion and the
 * menu button each release or replace that player. Selection is stored on the items through
 * isSelected, and a full rebind then shows pause on the selected row and play on the others. Popup
 * choices go to the listener passed to the constructor. The move and delete helpers edit a list in
 * place and send fine-grained notifications.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.beInVisible
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.convertToMintSecond
import com.example.speechtotext.domain.model.recording.AudioFile

class RecentRecordingAdapter(
    private var moreOptionClickedListener: MoreOptionClickedListener,
) : RecyclerView.Adapter<RecentRecordingAdapter.ViewHolder>() {
    /**
     * The only player the adapter tracks, and null while none exists. Every row's handlers read
     * and replace this one field, so starting another recording overwrites the reference.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Assigning a new list rebinds every row. Elements may be null, and binding then leaves texts
     * empty through the safe calls. Changing a list in place, as the move and delete helpers do,
     * bypasses this setter, so those helpers send their own notifications.
     */
    var mRecordingList: MutableList<AudioFile?> = ArrayList<AudioFile?>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Receives the chosen popup action with the item and the row's adapter position at the moment
     * of the tap.
     */
    interface MoreOptionClickedListener {
        fun transcribeNow(saveModel: AudioFile, position: Int)
        fun rename(saveModel: AudioFile, position: Int)
        fun share(saveModel: AudioFile, position: Int)
        fun delete(saveModel: AudioFile, position: Int)
    }

    /**
     * Main-thread handler that reposts updateSeekBarRunnable. seekbarTimer recreates it on each
     * start.
     */
    private var seekbarHandler: Handler? = null
    private var updateSeekBarRunnable: Runnable? = null
    /**
     * Row position last passed to startAudioPlay, or -1 before any start. Releasing the player
     * does not reset it, so tapping play on that row again with mediaPlayer null starts it anew.
     */
    private var currentPlayingPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.audio_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every bind resets the seek text and progress and rewires the play, pause and menu buttons.
     * The play handler captures this bind's position and saveModel.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val saveModel: AudioFile? = mRecordingList[position]
        holder.audioName.text = saveModel?.fileName
        holder.tvRecordedDate.text = saveModel?.savedDate
        holder.tvRecordedTimer.text = saveModel?.fileTotalDuration?.convertToMintSecond()
        holder.tvTotalDurationTime.text = saveModel?.fileTotalDuration?.convertToMintSecond()
        holder.tvSeekTime.text = holder.tvSeekTime.resources.getString(R.string.no_time)
        holder.audioSeekBar.progress = 0

        // The popup actions read the item at holder.adapterPosition and report that same
        // position, so they follow rows that have moved.
        holder.imgMoreOption.setOnClickListener {
            popUpFun(holder.imgMoreOption,
                transcribeListener = {
                    mRecordingList.getOrNull(holder.adapterPosition)?.let { saveModel ->
                        moreOptionClickedListener.transcribeNow(saveModel, holder.adapterPosition)
                    }
                },
                renameListener = {
                    mRecordingList.getOrNull(holder.adapterPosition)?.let { saveModel ->
                        moreOptionClickedListener.rename(saveModel, holder.adapterPosition)
                    }
                },
                shareListener = {
                    mRecordingList.getOrNull(holder.adapterPosition)?.let { saveModel ->
                        moreOptionClickedListener.share(saveModel, holder.adapterPosition)
                    }
                },
                deleteListener = {
                    mRecordingList.getOrNull(holder.adapterPosition)?.let { saveModel ->
                        moreOptionClickedListener.delete(saveModel, holder.adapterPosition)
                    }
                })
            // Opening the menu also releases any current player, even one started from another
            // row, and shows play on this row. Exceptions from release are swallowed.
            try {
                if (mediaPlayer != null) {
                    mediaPlayer?.let {
                        it.release()
                    }
                    mediaPlayer = null
                    holder.imgPause.beInVisible()                     // Hide pause
                    holder.imgPlay.beVisible()
                }
            } catch (e: Exception) {
            }
        }


        // Marks only this item as selected and rebinds all rows so the icons follow. It then
        // branches on currentPlayingPosition. Tapping the row last started releases the player if
        // one exists, or else starts it again. Tapping another row releases any existing player
        // first. Example: row 2 is playing and row 5 is tapped, so the second branch runs.
        holder.imgPlay.setOnClickListener {
            val iterator = mRecordingList.iterator()
            while (iterator.hasNext()) {
                iterator.next()?.isSelected = false
            }
            saveModel?.isSelected = true
            notifyDataSetChanged()

            when {
                currentPlayingPosition == position -> {
                    if (mediaPlayer != null) {
                        releaseMediaPlayer()
                    } else {
                        startAudioPlay(saveModel, holder, position)
                    }
                }

                mediaPlayer != null -> {
                    releaseMediaPlayer()
                    startAudioPlay(saveModel, holder, position)
                }

                else -> {
                    startAudioPlay(saveModel, holder, position)
                }
            }
        }
        // Clears every selection and rebinds. releaseMediaPlayer acts only while playing, and the
        // line after it drops the reference in every case.
        holder.imgPause.setOnClickListener {
            val iterator = mRecordingList.iterator()
            while (iterator.hasNext()) {
                iterator.next()?.isSelected = false
            }

            notifyDataSetChanged()

            releaseMediaPlayer()
            mediaPlayer = null
        }

        // change the play/pause buttons visibility on the basis of saveModel selection
        if (saveModel?.isSelected == true) {
            holder.imgPlay.beInVisible()
            holder.imgPause.beVisible()
        } else {
            holder.imgPause.beInVisible()
            holder.imgPlay.beVisible()
        }
    }

    override fun getItemCount(): Int {
        return mRecordingList.size
    }

    /**
     * Public, so code outside the adapter can also stop playback. Once the field is null, the seek
     * runnable stops rescheduling itself on its next run.
     */
    fun releaseMediaPlayer() {
        // release the media player only while it is playing
        if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
            mediaPlayer?.let {
                it.release()
            }
            mediaPlayer = null
        }
    }

    /**
     * Builds a prepared player from filePath parsed as a Uri, stores it in the shared field and
     * starts it. It then records the row, sets the seek bar range to the duration in milliseconds,
     * and hooks completion, the progress timer and user seeking. With a null filePath nothing
     * happens. If MediaPlayer.create returns null, the field stays null and the max is 0. Any
     * exception is swallowed.
     */
    private fun startAudioPlay(audioFile: AudioFile?, holder: ViewHolder, position: Int) {
        try {
            val fileUri = audioFile?.filePath?.let { Uri.parse(it) }

            if (fileUri != null) {
                // This local shadows the field, so the next line needs this. to store it.
                val mediaPlayer: MediaPlayer? = MediaPlayer.create(
                    holder.imgPlay.context,
                    audioFile?.filePath?.let { Uri.parse(it) }
                )
                this.mediaPlayer = mediaPlayer
                mediaPlayer?.start()
                currentPlayingPosition = position
                // Progress is measured in player milliseconds, the same unit as currentPosition
                // and seekTo.
                holder.audioSeekBar.max = mediaPlayer?.duration ?: 0

                setOnCompletionListenerForMediaPlayer(holder)
                seekbarTimer(holder)

                holder.audioSeekBar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean
                    ) {
                        // Only user drags seek. Otherwise the timer's own progress writes would
                        // call seekTo again. The listener goes through the shared field, so it
                        // seeks whichever player is current.
                        if (fromUser) {
                            this@RecentRecordingAdapter.mediaPlayer?.seekTo(progress)
                            holder.tvSeekTime.text = progress.convertToMintSecond()
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On natural end, shows play, releases and clears the shared player, and resets this holder's
     * progress and seek text. The cleared field also ends the seek runnable at its next run.
     */
    private fun setOnCompletionListenerForMediaPlayer(holder: ViewHolder) {
        mediaPlayer?.setOnCompletionListener {
            holder.imgPause.beInVisible()         // Hide pause
            holder.imgPlay.beVisible()

            mediaPlayer?.let {
                it.release()
            }
            mediaPlayer = null

            holder.audioSeekBar.progress = 0
            holder.tvSeekTime.text = holder.tvSeekTime.resources.getString(R.string.no_time)
        }
    }

    /**
     * Removes any pending runnable from the previous handler before replacing both, so the
     * previous update loop stops. The new runnable writes the current position to the seek bar and
     * seek text every 500 ms. It stops reposting once mediaPlayer is null. Its first run is posted
     * with no delay.
     */
    private fun seekbarTimer(holder: ViewHolder) {
        updateSeekBarRunnable?.let {
            seekbarHandler?.removeCallbacks(it)
        }
        seekbarHandler = Handler(Looper.getMainLooper())
        updateSeekBarRunnable = object : Runnable {
            override fun run() {
                mediaPlayer?.let { mediaPlayer ->
                    val currentPosition = mediaPlayer.currentPosition
                    holder.audioSeekBar.progress = currentPosition
                    holder.tvSeekTime.text = currentPosition.convertToMintSecond()
                    seekbarHandler?.postDelayed(this, 500)
                }
            }
        }
        // The !! holds because the field was assigned just above.
        seekbarHandler?.postDelayed(updateSeekBarRunnable!!, 0)
        // MediaPlayer.create returns an already prepared player, so this listener may never fire;
        // the seek bar max is set when playback starts.
        mediaPlayer?.setOnPreparedListener {
            holder.imgPause.beVisible()                     // Show pause
            holder.imgPlay.beInVisible()
            holder.audioSeekBar.max = mediaPlayer?.duration ?: 0
            holder.tvTotalDurationTime.text = mediaPlayer?.duration?.convertToMintSecond()
        }
    }


    /**
     * Inflates the menu layout into a focusable popup shown below the button and shifted 200
     * pixels left. Each entry calls its callback and then dismisses the popup.
     * setSafeOnClickListener is reached through ConstraintsSpeech, hence the with block.
     */
    private fun popUpFun(
        optionBtn: ImageView,
        transcribeListener: () -> Unit,
        renameListener: () -> Unit,
        shareListener: () -> Unit,
        deleteListener: () -> Unit,
    ) {
        val popupInflater: LayoutInflater =
            optionBtn.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = popupInflater.inflate(R.layout.pop_menu_layout, null)

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupWindow.elevation = 10.0F

        popupWindow.showAsDropDown(optionBtn, -200, 0)

        val transcribeNowTextView = popupView.findViewById<TextView>(R.id.tvTranscribe)
        val renameTextView = popupView.findViewById<TextView>(R.id.rename)
        val shareTextView = popupView.findViewById<TextView>(R.id.share)
        val deleteTextView = popupView.findViewById<TextView>(R.id.delete)

        with(ConstraintsSpeech) {
            transcribeNowTextView.setSafeOnClickListener {
                transcribeListener.invoke()
                popupWindow.dismiss()
            }

            renameTextView.setSafeOnClickListener {
                renameListener.invoke()
                popupWindow.dismiss()
            }

            shareTextView.setSafeOnClickListener {
                shareListener.invoke()
                popupWindow.dismiss()
            }

            deleteTextView.setSafeOnClickListener {
                deleteListener.invoke()
                popupWindow.dismiss()
            }
        }

    }

    /**
     * Removes the item at position, applies any non-null name and path, and reinserts it at index
     * 0. It then notifies a move and a change of row 0, so the row goes to the top and rebinds
     * with its new text. Example: position 3 in a 5-item list goes to 0, and former rows 0..2
     * become 1..3. A position at or past the size does nothing.
     */
    fun moveItemAndNotifyAdapter(position: Int, list: MutableList<AudioFile?>, newName: String?, newFilePath: String?, adapter: RecentRecordingAdapter) {
        if (list.size > position) {
            val movedItem = list.removeAt(position)

            if (newName != null) {
                movedItem?.fileName = newName
            }
            if (newFilePath != null) {
                movedItem?.filePath = newFilePath
            }
            list.add(0, movedItem)

            adapter.notifyItemMoved(position, 0)
            adapter.notifyItemChanged(0)
        }
    }

    /**
     * Removes the item and notifies the removal plus a change from position to the end, so rows
     * below rebind and capture their new positions. Example: deleting position 1 from 4 items
     * leaves 3 and rebinds positions 1..2 (count 2).
     */
    fun deleteItemAndNotifyAdapter(position: Int, list: MutableList<AudioFile?>, adapter: RecentRecordingAdapter) {
        if (list.size > position) {
            list.removeAt(position)

            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, list.size-position)
        }
    }

    /**
     * Finds each child view once when the row is created, so every bind reuses the references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgPlay: ImageView = itemView.findViewById(R.id.mediaIcon_play)
        val imgPause: ImageView = itemView.findViewById(R.id.mediaIcon_pause)
        val imgMoreOption: ImageView = itemView.findViewById(R.id.menuIcon)
        val audioName: TextView = itemView.findViewById(R.id.titleText)
        val tvRecordedDate: TextView = itemView.findViewById(R.id.tvRecordedDate)
        val tvRecordedTimer: TextView = itemView.findViewById(R.id.tvRecordedTimer)
        val tvTotalDurationTime: TextView = itemView.findViewById(R.id.tvTotalDurationTime)
        val tvSeekTime: TextView = itemView.findViewById(R.id.tvSeekTime)
        val audioSeekBar: SeekBar = itemView.findViewById(R.id.audioSeekBar)
    }
}
