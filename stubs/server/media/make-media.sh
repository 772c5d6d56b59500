#!/bin/sh
# Regenerates the stand-in server's placeholder media (stubs/server/media/<sign>): one solid shape per
# PNG in its own colour, and a one-colour 2 s MP4 per template video. Needs ImageMagick and ffmpeg.
set -e
cd "$(dirname "$0")"
png() { # sign width height colour shape
  case "$5" in
    circle) d="circle $(($2/2)),$(($3/2)) $(($2/2)),$(($3/5))" ;;
    square) d="rectangle $(($2/5)),$(($3/5)) $(($2*4/5)),$(($3*4/5))" ;;
    triangle) d="polygon $(($2/2)),$(($3/6)) $(($2/6)),$(($3*5/6)) $(($2*5/6)),$(($3*5/6))" ;;
    diamond) d="polygon $(($2/2)),$(($3/8)) $(($2*7/8)),$(($3/2)) $(($2/2)),$(($3*7/8)) $(($2/8)),$(($3/2))" ;;
  esac
  convert -size "$2x$3" xc:white -fill "$4" -draw "$d" -depth 8 -strip -define png:exclude-chunks=date,time "png:$1"
}
mp4() { # sign colour
  ffmpeg -loglevel error -y -f lavfi -i "color=c=$2:s=96x176:d=2:r=5" -c:v libx264 -pix_fmt yuv420p \
    -map_metadata -1 -fflags +bitexact -f mp4 "$1"
}
png cat-funny 96 96 '#e74c3c' circle;   png cat-movies 96 96 '#2e86c1' square;  png cat-dance 96 96 '#8e44ad' triangle
png topic-trending 96 96 '#f39c12' diamond; png topic-movie-night 96 96 '#1abc9c' circle
png banner-dance 192 96 '#d35400' square; png banner-vip 192 96 '#c0a000' diamond
png head-mila 96 96 '#ff69b4' circle;   png head-otto 96 96 '#228b22' square;   png head-yun 96 96 '#4b0082' triangle
png promo-vip 120 160 '#b8860b' diamond
png tpl-101 96 176 '#ff7f50' circle;    png tpl-102 96 176 '#191970' square;    png tpl-103 96 176 '#9932cc' triangle
png tpl-104 96 176 '#8b4513' diamond;   png tpl-105 96 176 '#708090' circle;   png tpl-106 96 176 '#db7093' triangle
png face-101-1 96 96 '#ffa07a' circle;  png face-102-1 96 96 '#4169e1' circle; png face-103-1 96 96 '#ba55d3' circle
png face-103-2 96 96 '#00ced1' square;  png face-104-1 96 96 '#cd853f' circle; png face-105-1 96 96 '#a9a9a9' circle
png face-106-1 96 96 '#ffb6c1' circle
mp4 vid-101 0xff7f50; mp4 vid-102 0x191970; mp4 vid-103 0x9932cc
mp4 vid-104 0x8b4513; mp4 vid-105 0x708090; mp4 vid-106 0xdb7093
