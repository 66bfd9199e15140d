/*
 * Sends player commands over the SkySDK IPC layer and decodes the replies. Each method builds a
 * SkyCmdURI from cmdHeader plus one SkyPlayerCmd constant and passes it, with the stored listener,
 * to the application's command channel. Control and set methods use sendCommand, with no payload
 * or with a SkyData record whose "value" key holds the argument. Query methods use execCommand and
 * parse the returned bytes as SkyData, SkyPlayerListData, SkyPlayerItem or SkyPlayerListItem.
 * Every method prints and swallows the two checked exceptions and then returns a fixed default, so
 * a failed call looks like a real reply of that value.
 */
package com.elraro.framework.player.api.external;

import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.ipc.SkyCmdURI;
import com.obbetia.framework.skysdk.ipc.SkyCmdURI.SkyCmdPathErrorException;
import com.obbetia.framework.skysdk.util.SkyData;
import com.elraro.framework.player.data.SkyPlayerItem;
import com.elraro.framework.player.data.SkyPlayerListData;
import com.elraro.framework.player.data.SkyPlayerListItem;
import com.elraro.framework.player.define.SkyPlayerCmd;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter;
import com.elraro.framework.player.utils.SkyPlayerUtils;

import java.net.URISyntaxException;
import java.util.List;

public class SkyPlayerApi {

      /**
       * Filled in by the first call to getInstance(listener) and null until then; objects built
       * through the public constructor are separate and never stored here.
       */
      private static SkyPlayerApi instance = null;

      /**
       * Handed to every sendCommand and execCommand call. It is set once in the constructor and
       * never replaced, so all commands from one instance share it.
       */
      private SkyApplication.SkyCmdConnectorListener listener = null;

      /**
       * Prefix of every command URI. The command constant's toString() text is appended straight
       * after "cmd=" with no encoding, so that text lands in the URI exactly as written.
       */
      private static final String cmdHeader = "elraro://com.elraro.player/com.elraro.player.Player?cmd=";

      /**
       * Public, so callers can skip the shared instance. A null listener is stored as is and
       * passed to every later command call.
       */
      public SkyPlayerApi( SkyApplication.SkyCmdConnectorListener listener){

            this.listener = listener;

      }

      public static SkyPlayerApi getInstance(SkyApplication.SkyCmdConnectorListener listen){

            // Locking on the class stops two threads from both seeing null and building two
            // instances. Only the first caller's listener is kept; later calls ignore their
            // argument and get the existing object back.
            synchronized (SkyPlayerApi.class){

                 if(instance == null){

                      instance = new SkyPlayerApi(listen);
                 }
            }

           return instance;
      }

      public static SkyPlayerApi getInstance(){

            // Reads the field without locking and creates nothing, so it returns null until
            // getInstance(listener) has run once.
            return instance;
      }
    /**
     * 下一首
     * **/
      public void playNext(){

          try {

               // The command name comes from the enum constant's toString(). No payload is sent
               // (null third argument), and whatever sendCommand returns is not read.
               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.play_next.toString());
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);

          } catch (URISyntaxException e) {
               // Both catch blocks only print a stack trace, so a failed command returns normally
               // and the caller gets no signal.
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }

      }

    /**
     * 上一首
     * **/
      public void playLast(){

          try {

               // Same shape as playNext, with the play_last constant and no payload.
               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.play_last.toString());
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }
    /**
     *控制播放器快进或快退
     * @param pos 进度值
     */
      public void seek(int pos){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.seek.toString());
               SkyData data = new SkyData();
               // The position goes into a SkyData record under "value" and is sent as toBytes().
               // For seek(30000) the receiver gets value=30000; no unit conversion or range check
               // happens here, so the caller must pass what the player expects.
               data.add("value", pos);
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }
    /**
     * 播放
     */
      public void start(){

          try {

               // Fire-and-forget start command with no payload. Its outcome can only be observed
               // later through getPlayerState or isPlaying.
               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.start.toString());
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }

      }
    /**
     * 暂停
     */
      public void pause(){

          try {

               // Pause is sent the same way as start, with no payload and no reply read.
               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.pause.toString());
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }

      }


    /**
     *暂停或播放
     */
      public void switchStartPause(){

          try {

               // The player's state is not queried first. A single switch_start_pause command with
               // no payload is sent, and this method never picks start or pause itself.
               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.switch_start_pause.toString());
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }

      }
    /**
     * 获取当前播放位置
     * @return 当前已播放的时间
     */
      public int getCurrentPosition(){

           // The caller receives this 0 whenever a checked exception is caught, so a failure
           // cannot be told apart from a real position of zero.
           int s = 0 ;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_current_position.toString());
               // Unlike sendCommand, execCommand returns the reply bytes. They are parsed as
               // SkyData and the int under "value" is read.
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               s = resData.getInt("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
           return s;
      }

    /**
     * 获取当前播放资源总时间
     * @return 总时间
     */
      public int getDuration(){

          // Stays 0 if the command fails, which matches what a zero-length resource would report.
          int s = 0 ;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_duration.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               // Duration is read from the same "value" key used by every scalar reply in this
               // class.
               s = resData.getInt("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return s;
      }

    /**
     * 获取视频宽度
     * @return 宽度
     */
      public int getVideoWidth(){

        // Width falls back to 0 on failure. A caller dividing by it, for example to compute an
        // aspect ratio, must check for zero first.
        int s = 0 ;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_video_width.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               s = resData.getInt("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return s;
      }

    /**
     * 获取视频高度
     * @return 高度
     */
      public int getVideoHeight(){

          // Height falls back to 0 on failure, as width does.
          int s = 0 ;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_video_height.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               s = resData.getInt("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return s;
      }


    /**
     * 设置显示模式
     */
      public void setDisplayMode(SkyPlayerParameter.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE mode){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.set_display_mode.toString());
               SkyData data = new SkyData();
               // The mode is sent as its toString() text, so the receiver matches it by name. A
               // null mode throws NullPointerException here, and neither catch block handles it.
               data.add("value", mode.toString());
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }

    /**
     * 获取显示模式列表
     * @return SkyPlayerListData
     */

      public SkyPlayerListData getDisplayModeList(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_display_mode_list.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               // The whole reply byte array goes to SkyPlayerListData's constructor, which does
               // the decoding.
               SkyPlayerListData resData = new SkyPlayerListData(res);
               return resData;

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          // Null is returned only when a checked exception was caught, so callers must null-check
          // before reading the list.
          return null;
      }
    /**
     * 获取当前播放的条目信息
     */
      public SkyPlayerItem getCurrentPlayerItem(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_current_player_item.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               // SkyPlayerItem decodes the raw reply itself, with no SkyData step in between.
               SkyPlayerItem resData = new SkyPlayerItem(res);
               return resData;

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          // Null means the request failed, not that nothing is playing; the shown code makes no
          // other distinction.
          return null;
      }
    /**
     * 获取播放模式列表
     */
      public SkyPlayerListData getPlayModeList(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_play_mode_list.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               // Decoded the same way as the display mode list.
               SkyPlayerListData resData = new SkyPlayerListData(res);
               return resData;

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return null;
      }

    /**
     * 设置播放模式
     */
      public void setCurrentPlayMode(SkyPlayerUtils.SkyPlayMode mode){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.set_current_play_mode.toString());
               SkyData data = new SkyData();
               // SkyPlayMode is sent by its toString() text under "value", the same naming
               // contract as setDisplayMode; a null mode throws NullPointerException.
               data.add("value", mode.toString());
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }
    /**
     * 释放播放器接口调用底层播放器释放接口，释放播放器播放分配的资源。
     */
      public boolean release(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.release.toString());
               // release and stop use execCommand instead of sendCommand so they can return the
               // player's boolean reply from "value".
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               return resData.getBoolean("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
           // False here means the command itself failed. The caller sees the same value when the
           // player replies false.
           return false;
      }

    /**
     * 停止播放资源
     */
      public boolean stop(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.stop.toString());
               // stop waits for a reply, as release does, and returns its boolean "value".
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               return resData.getBoolean("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
           // Same failure default as release: false, indistinguishable from a negative reply.
           return false;
      }
    /**
     * 获取播放器状态接口
     */
      public SkyPlayerParameter.SkyPlayerState getPlayerState(){

          SkyPlayerParameter.SkyPlayerState state = null;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_player_state.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               // The state arrives as a string and is mapped with Enum.valueOf, so it must equal a
               // constant name exactly. Any other text throws IllegalArgumentException, which is
               // not caught and reaches the caller.
               state = SkyPlayerParameter.SkyPlayerState.valueOf(resData.getString("value"));

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
           // Null when a checked exception was caught, because state keeps its initial value.
           return state;
      }
    /**
     * 是否正在播放接口
     */
      public boolean isPlaying(){

          try {

               // Command constant is is_Playing. The boolean reply is returned directly, and false
               // is returned on a caught exception.
               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.is_Playing.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               return resData.getBoolean("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
           return false;
      }
    /**
     * 设置当前播放器的分辨率
     * @param index
     */
      public void setPlayerResolution(int index){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.set_player_resolution.toString());
               SkyData data = new SkyData();
               // The index is sent unchecked. Nothing here compares it with the size of the list
               // from getPlayerResolutionList.
               data.add("value", index);
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }
    /**
     * 获取播放器的分辨率列表
     */
      public SkyPlayerListData getPlayerResolutionList(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_player_resolution_list.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               // Decoded as SkyPlayerListData, as the other list queries are; null on failure.
               SkyPlayerListData resData = new SkyPlayerListData(res);
               return resData;

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return null;
      }

    /**
     * 设置播放器的播放源接口
     * @param index
     */
      public void setPlayerSource(int index){

         try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.set_player_source.toString());
               SkyData data = new SkyData();
               // Same payload shape as setPlayerResolution: one int under "value", with no bounds
               // check on this side.
               data.add("value", index);
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }
    /**
     * 获取播放源列表接口
     */
      public SkyPlayerListData getPlayerSourceList(){

           try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_player_source_list.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               // Source list reply is decoded as SkyPlayerListData; null if a checked exception
               // was caught.
               SkyPlayerListData resData = new SkyPlayerListData(res);
               return resData;

          } catch (URISyntaxException e) {
      		   e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return null;
      }
    /**
     * 获取视频解码类型接口
     */
      private String getVideoDecoderType(){

          // Null is the failure default; otherwise the decoder type is whatever string the player
          // sends under "value".
          String s = null;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_video_decoder_type.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               s = resData.getString("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return s;
     }
    /**
     * 获取音频解码类型接口
     */
      private String getAudioDecoderType(){

          // Same as getVideoDecoderType, with the audio decoder command.
          String s = null;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_audio_decoder_type.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               s = resData.getString("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return s;
      }
    /**
     * 获取文件大小接口
     */
      private String getFileSize(){

          String s = null;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_file_size.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               // The file size is read as a string, not a number, so any parsing is up to the
               // caller. Null on failure.
               s = resData.getString("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return s;
      }
    /**
     * 获取是否开启起始片头片尾跳过接口
     */
      private boolean getJumpMovieStartEnd(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_jump_start_end.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               return resData.getBoolean("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          // Unlike the other boolean getters here, a caught exception makes this return true
          // instead of false.
          return true;
      }

    /**
     * 获取下载速度接口
     */
      private int getDownloadSpeed(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_download_speed.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               // Speed is read as an int from "value". 0 on failure, the same as a real stalled
               // download.
               return resData.getInt("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return 0;
      }
    /**
     * 获取缓冲百分比接口
     */
      private int getPlayerBufferPercentage(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_player_buffer_percentage.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               // Percentage is read as an int from "value". Nothing here limits it to 0..100.
               return resData.getInt("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
           // A failed query reports 0 percent buffered.
           return 0;
      }
    /**
     * 是否开启断点续播接口
     */
      private void switchBreakpointResumePlay(boolean on){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.switch_breakpoint_resume_play.toString());
               SkyData data = new SkyData();
               // The boolean is stored directly under "value", not converted to a string as the
               // enum arguments are.
               data.add("value", on);
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }

    /**
     * 是否开启起始片尾跳过接口
     */
      private void switchJumpMovieStartEnd(boolean on){

         try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.switch_jump_movie_start_end.toString());
               SkyData data = new SkyData();
               // Same boolean payload as switchBreakpointResumePlay, with a different command
               // constant.
               data.add("value", on);
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }

    /**
     * 获取解码模式接口
     */
      private SkyPlayerParameter.SkyPlayerDecoder getDecoderMode(){

          SkyPlayerParameter.SkyPlayerDecoder decoder = null;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_decoder_mode.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               // Decoded by exact enum name, as in getPlayerState. Unknown text throws an uncaught
               // IllegalArgumentException, and a checked exception leaves decoder null.
               decoder = SkyPlayerParameter.SkyPlayerDecoder.valueOf(resData.getString("value"));

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
           return decoder;
      }
    /**
     * 设置解码模式接口
     */
      private void setDecoderMode(SkyPlayerParameter.SkyPlayerDecoder decoder){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.set_decoder_mode.toString());
               SkyData data = new SkyData();
               // Sent by toString() name. A null decoder throws NullPointerException, which is
               // outside both catch blocks.
               data.add("value", decoder.toString());
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }
    /**
     * 设置当前播放条目接口
     */
      private void setPlayListItem(int index){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.set_play_list_item.toString());
               SkyData data = new SkyData();
               // The play-list index goes under "value" as an int, with no range check on this
               // side.
               data.add("value", index);
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }

    /**
     * 获取播放列表全部数据
     */
      private  List<SkyPlayerItem> getPlayList(){

          List<SkyPlayerItem> list = null;

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_play_list.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               // The reply is parsed as SkyPlayerListItem, and only its list field is kept.
               SkyPlayerListItem resData = new SkyPlayerListItem(res);
               list = resData.list;

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
           // Null when a checked exception was caught. An empty list, if sent, is returned as the
           // decoded list.
           return list;
      }
    /**
     * 获取播放列表中某一页数据
     * @param page 第几页
     * @param pageCount 页视图展示最大条目数
     */
      private List<SkyPlayerItem> getPagePlayList(int page ,int pageCount){

          try {

               // Unlike the other queries, this one sends a request body. The payload is built
               // before the URI, so it is simply dropped if URI building throws.
               SkyData data = new SkyData();
               data.add("page", page);
               // Two separate keys are used. For example, page 2 with pageCount 10 sends page=2
               // and pageCount=10; nothing here sets whether pages count from 0 or 1.
               data.add("pageCount", pageCount);

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_page_play_list.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, data.toBytes());
               SkyPlayerListItem resData = new SkyPlayerListItem(res);
               return resData.list;

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
                 return null;
      }

    /**
     * 相对view UI当前列表的操作
     * @param pageCount 页视图展示最大条目数
     */
      private SkyPlayerListItem getShowPlayListData(int pageCount){

          try {

               SkyData data = new SkyData();
               // pageCount goes under the generic "value" key, not "pageCount" as in
               // getPagePlayList. The receiver therefore reads it from a different key for this
               // command.
               data.add("value", pageCount);
               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_show_play_list_data.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, data.toBytes());
               SkyPlayerListItem resData = new SkyPlayerListItem(res);
               // The whole SkyPlayerListItem is returned, not only its list, so the caller can
               // read any other fields it decodes.
               return resData;

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return null;

      }
    /**
     * 返回播放列表总数量
     * @return 列表总数量 int
     */
      private int getPlayListTotalCount(){

         try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_play_list_total_count.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               SkyData resData = new SkyData(res);
               // The total count is an int from "value". 0 on failure, the same as an empty play
               // list.
               return resData.getInt("value");

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return 0;
      }

    /**
     * 设置字幕
     * @param index
     */
      private void setSubtitle(int index){

                try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.set_subtitle.toString());
               SkyData data = new SkyData();
               // The subtitle index is sent under "value" with no check against getSubtitleList.
               data.add("value", index);
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }
    /**
     * 获取字幕列表
     */
      private SkyPlayerListData getSubtitleList(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_subtitle_list.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               // Subtitle list reply is decoded as SkyPlayerListData; null on failure.
               SkyPlayerListData resData = new SkyPlayerListData(res);
               return resData;

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return null;
      }
    /**
     *设置音轨
     * @param index
     */
      private void setAudioTrack(int index){

        try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.set_audio_track.toString());
               SkyData data = new SkyData();
               // The audio track index is sent under "value" with no check against
               // getAudioTrackList.
               data.add("value", index);
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }
    /**
     *设置声道
     * @param sound
     */
      private void setSoundChannel(SkyPlayerParameter.SkyPlayerSoundChannel sound){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.SetFunctionEnum.set_sound_channel.toString());
               SkyData data = new SkyData();
               // The channel is sent by its toString() name, and a null argument throws
               // NullPointerException before anything is sent.
               data.add("value", sound.toString());
               SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
      }
    /**
     * 获取音轨列表接口
     */
      private SkyPlayerListData getAudioTrackList(){

          try {

               SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_audio_track_list.toString());
               byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
               // Audio track list reply is decoded as SkyPlayerListData; null if a checked
               // exception was caught.
               SkyPlayerListData resData = new SkyPlayerListData(res);
               return resData;

          } catch (URISyntaxException e) {
               e.printStackTrace();
          } catch (SkyCmdPathErrorException e) {
               e.printStackTrace();
          }
          return null;
      }

}
